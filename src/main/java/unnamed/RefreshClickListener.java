/*
 * Click handler for the refresh menu entry. It only dismisses the menu bar's popup, when one
 * exists, and starts no reload.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.BaseMenuBar;

final class RefreshClickListener implements View.OnClickListener {
	private MenuBarAdapter2 adapter;
	
	RefreshClickListener(MenuBarAdapter2 menuAdapter) {
		adapter = menuAdapter;
	}
	
	@Override
	public final void onClick(View v) {
		if (BaseMenuBar.getPopup(adapter.menuBar) != null) {
			BaseMenuBar.getPopup(adapter.menuBar).dismiss();
		}
	}
}
