package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListFullView;

final class FullListActionListener implements View.OnClickListener {

	private FullListAdapter owner;
	private FullListItem item;
	
	FullListActionListener(FullListAdapter adapter, FullListItem item) {
		this.owner = adapter;
		this.item = item;
	}

	/**
	 * Always runs the first action.
	 */
	public final void onClick(View v) {
		ActionLauncher.open(this.owner.activity,  ((ActionItem)this.item.actions.get(0)), null);
		
		// Action type 402, or item type 4 with action status 1, removes the item and rebinds the
		// list with a fresh adapter.
		if(((ActionItem)this.item.actions.get(0)).type == 402 || (this.item.type == 4 && ((ActionItem)this.item.actions.get(0)).status == 1)) {
			
			CListFullView.getItems(owner.listView).remove(this.item);
			CListFullView.getListView(owner.listView).setAdapter(new FullListAdapter(owner.listView, owner.activity));
					
		}
	}

}
