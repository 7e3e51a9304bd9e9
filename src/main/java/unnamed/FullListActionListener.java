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
		ActionLauncher.launch(this.owner.activity,  this.item.actions.get(0), null);
		
		// Action id 402, or item type 4 with a removable action, removes the item and rebinds the
		// list with a fresh adapter.
		if(this.item.actions.get(0).actionId == 402 || (this.item.type == 4 && this.item.actions.get(0).removable == 1)) {
			
			CListFullView.getFullItems(owner.listView).remove(this.item);
			CListFullView.getListView(owner.listView).setAdapter(new FullListAdapter(owner.listView, owner.activity));
					
		}
	}

}
