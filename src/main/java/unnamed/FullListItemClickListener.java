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
	 * Loads page 1 of the item's link with refresh set. Progress is shown before the loader
	 * thread starts.
	 */
	public final void onClick(View v) {
		CListFullView.setPage(owner.listView, 1);
		
		CListFullView.getActionItem(owner.listView).actionParam = item.link;
		
		CListFullView.setReset(owner.listView, true);
		CListFullView.showProgress(owner.listView);
		new Thread(CListFullView.getLoadRunnable(owner.listView)).start();
	}

}
