/*
 * Runnable form of the rl_tip click handler: running it sets the activity's rl_tip to GONE.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.BaseActivity;

public final class HideViewRunnable implements Runnable {
	private BaseActivity activity = null;

	public HideViewRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.rl_tip.setVisibility(View.GONE);
	}
}
