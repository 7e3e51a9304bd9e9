/*
 * Menu item handler that closes the activity's options menu; returning false leaves the click
 * unconsumed, so normal menu item handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import norrinix.client1729098.view.ContentShowView;

public final class CloseOptionsMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;
	public CloseOptionsMenuListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		ContentShowView.getActivity(view).closeOptionsMenu();
		return false;
	}	
}
