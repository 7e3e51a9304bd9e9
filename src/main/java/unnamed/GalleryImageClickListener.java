package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListGridImgTxtView;

final class GalleryImageClickListener implements View.OnClickListener {

	private GalleryImageAdapter owner;
	private FullListItem item;
	
	GalleryImageClickListener(GalleryImageAdapter adapter, FullListItem item) {
		this.owner = adapter;
		this.item = item;
	}
	
	/**
	 * Goes back to page 1 with the item's link as the request and marks a refresh.
	 * It shows progress, then runs the loader on a new thread.
	 */
	public final void onClick(View v) {
		CListGridImgTxtView.setPage(owner.gridView, 1);
		
		CListGridImgTxtView.getActionItem(owner.gridView).actionParam = item.link;
		
		CListGridImgTxtView.setReset(owner.gridView, true);
		CListGridImgTxtView.getProgressDialog(owner.gridView).show();
		new Thread(CListGridImgTxtView.getLoadTask(owner.gridView)).start();
	}

}
