/*
 * Handles a choice in a dialog built from a load result: an index inside the result's items
 * launches that ActionItem.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CListFullView;

public final class ListItemClickListener implements DialogInterface.OnClickListener {
	private CListFullView view;
	private LoadResult status;
	private CharSequence[] itemLabels;
	
	public ListItemClickListener(CListFullView fullView, LoadResult result, CharSequence[] labels) {
		this.view = fullView;
		this.status = result;
		this.itemLabels = labels;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.status.items.size()) {
			ActionLauncher.launch(CListFullView.getContext(this.view), (ActionItem)this.status.items.get(which), null);
		} else if ((which == this.status.items.size()) && (!this.status.finished)) {
			new Thread(CListFullView.getLoadRunnable(this.view)).start();
		} else {
		}
	}
}
