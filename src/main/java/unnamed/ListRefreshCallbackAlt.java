/*
 * Refresh callback that behaves like ListRefreshCallback: each refresh call goes to refreshView on
 * the held view.
 */
package unnamed;

import norrinix.client1729098.view.CListFullView;

public final class ListRefreshCallbackAlt implements RefreshCallback{
	private CListFullView view;
	
	public ListRefreshCallbackAlt(CListFullView fullView) {
		this.view = fullView;
	}
	
	@Override
	public final void refresh() {
		CListFullView.refreshView(this.view);
	}
}
