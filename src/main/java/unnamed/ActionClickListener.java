package unnamed;

import android.view.View;

import norrinix.client1729098.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {
	private BaseActivity activity = null;
	public ActionClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Each click flips menuLayout to its other state.
		activity.menuLayout.toggle();
	}

}
