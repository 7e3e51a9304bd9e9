/*
 * Refresh callback that passes each refresh call to refreshView on the held CListFullView.
 */
package unnamed;

import norrinix.client1729098.view.CListFullView;

public final class ListRefreshCallback implements RefreshCallback {
	private CListFullView view;
	
	public ListRefreshCallback(CListFullView fullView) {
		this.view = fullView;
	}
	
	@Override
	public final void refresh() {
		CListFullView.refreshView(this.view);
	}
}
