/*
 * Click handler that finishes the BaseActivity passed to its constructor, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.BaseActivity;

/**
 * 点击按钮
 * 
 */
public final class FinishClickListener implements View.OnClickListener {
	private BaseActivity activity = null;

	public FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
