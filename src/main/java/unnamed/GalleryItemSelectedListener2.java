/*
 * Reacts to selection in a CListGalleryView. The activity's vs_main takes touches only while the
 * first item is selected. When selection reaches the last loaded item, the next page is fetched.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import norrinix.client1729098.view.CListGalleryView;

public final class GalleryItemSelectedListener2 implements AdapterView.OnItemSelectedListener {

	private CListGalleryView view;
	private ListInfo data;
	
	public GalleryItemSelectedListener2(CListGalleryView view, ListInfo data) {
		this.view = view;
		this.data = data;
	}
	
	public final void onItemSelected(AdapterView parent, View itemView, int position, long id) {
		
		if (position == 0) {
			CListGalleryView.getActivity(view).vs_main.setTouchable(true);
		} else {
			CListGalleryView.getActivity(view).vs_main.setTouchable(false);
		}
		
		// load the next page once the last loaded item is selected
		if ((data.groups.size() > 0 ? data.groups.size() : data.items.size()) * CListGalleryView.getPage(view) - 1 == position) {
			// The page size is the group count if there are any groups, else the item count. With
			// 10 per page on page 2, position 19 triggers a fetch, but only if more pages remain
			// and no load is running.
			if (CListGalleryView.getPage(view) < CListGalleryView.getPageCount(view)) {
				if (CListGalleryView.isLoading(view) == false) {
					// Reset is cleared here, whereas the item-click listeners set it for a fresh
					// page 1.
					CListGalleryView.setReset(view, false);
					CListGalleryView.nextPage(view);
					new Thread(CListGalleryView.getFetchTask(view)).start();
				}
			}
		}
	}

	public final void onNothingSelected(AdapterView parent) {
	}

}
