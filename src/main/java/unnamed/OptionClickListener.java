package unnamed;

import android.view.View;

import norrinix.client1729098.R;

final class OptionClickListener implements View.OnClickListener {
	private OptionAdapter owner;

	OptionClickListener(OptionAdapter paramOptionAdapter) {
		this.owner = paramOptionAdapter;
	}

	/**
	 * Builds the options entry with fixed field values and no parent group, then launches it
	 * directly.
	 */
	public final void onClick(View paramView) {
		ActionItem item = new ActionItem();
		item.actionId = 700;
		item.title = this.owner.activity.getString(R.string.option);
		item.zid = 0;
		item.showType = 3;
		item.sourceId = "3";
		item.isLocal = true;
		ActionLauncher.launch(this.owner.activity, item, null);
	}
}
