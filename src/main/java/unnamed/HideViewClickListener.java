/*
 * Click handler that hides the activity's rl_tip view with GONE, so the view also gives up its
 * layout space.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {
	private BaseActivity activity = null;

	public HideViewClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.rl_tip.setVisibility(View.GONE);
	}
}
