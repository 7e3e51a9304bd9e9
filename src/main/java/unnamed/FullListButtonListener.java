/*
 * When a full-list item's ">>" button is tapped, shows all of its actions through
 * ActionLauncher.showActions, using the adapter's activity.
 */
package unnamed;

import android.view.View;

final class FullListButtonListener implements View.OnClickListener {

	private FullListAdapter owner;
	private FullListItem item;
	
	FullListButtonListener(FullListAdapter adapter, FullListItem item) {
		this.owner = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionLauncher.showActions(this.owner.activity, this.item.actions, null);
	}
	
}
