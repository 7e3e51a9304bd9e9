/*
 * Click handler for an ordinary menu entry: it hides the menu bar first, then launches the entry's
 * ActionItem from the adapter's activity.
 */
package unnamed;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {
	private MenuBarAdapter2 adapter;
	private ActionItem item;
	
	MenuItemClickListener(MenuBarAdapter2 menuAdapter, ActionItem actionItem) {
		this.adapter = menuAdapter;
		this.item = actionItem;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.menuBar.hide();
		ActionLauncher.launch(adapter.activity, this.item, null);
	}
}
