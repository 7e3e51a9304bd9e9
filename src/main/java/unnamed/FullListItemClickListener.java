package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListFullView;

final class FullListItemClickListener implements View.OnClickListener {

	private FullListAdapter owner;
	private FullListItem item;
	
	FullListItemClickListener(FullListAdapter adapter, FullListItem item) {
		this.owner = adapter;
		this.item = item;
	}
	
	/**
	 * Loads the item's link in update mode 1 with refresh set. Progress is shown before the loader
	 * thread starts.
	 */
	public final void onClick(View v) {
		CListFullView.setUpdateMode(owner.listView, 1);
		
		CListFullView.getRequest(owner.listView).link = item.link;
		
		CListFullView.setRefresh(owner.listView, true);
		CListFullView.showProgress(owner.listView);
		new Thread(CListFullView.getLoader(owner.listView)).start();
	}

}
