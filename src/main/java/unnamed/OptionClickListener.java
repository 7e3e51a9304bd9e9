/*
 * Opens the options screen on click. It builds a local ActionItem (action 700, type 3, source "3",
 * zid 0, titled from the option string) and passes it to ActionLauncher with no inner item; either
 * adapter constructor only supplies the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import norrinix.client1729098.R;

final class OptionClickListener implements View.OnClickListener {
	private Activity activity;

	OptionClickListener(OptionAdapter adapter) {
		this.activity = adapter.activity;
	}

	OptionClickListener(MenuBarAdapter2 menuAdapter) {
		this.activity = menuAdapter.activity;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionId = 700;
		item.title = this.activity.getString(R.string.option);
		item.zid = 0;
		item.type = 3;
		item.sourceId = "3";
		item.isLocal = true;
		ActionLauncher.launch(this.activity, item, null);
	}
}
