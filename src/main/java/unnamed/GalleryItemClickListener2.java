/*
 * Launches an action when a CListGalleryView item is tapped. The CategoryNode at that position
 * supplies its first action flagged isDefault, or its first action if none is flagged. Taps past
 * the end, and items without actions, do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import norrinix.client1729098.view.CListGalleryView;

public final class GalleryItemClickListener2 implements AdapterView.OnItemClickListener {

	private CListGalleryView listView;
	
	public GalleryItemClickListener2(CListGalleryView listView) {
		this.listView = listView;
	}
	
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		
		// Guards position against the current item count, so a tap past the end does nothing.
		if (CListGalleryView.getCategoryItems(listView).size() > 0
				&& CListGalleryView.getCategoryItems(listView).size() > position) {
			CategoryNode item = (CategoryNode) CListGalleryView.getCategoryItems(listView).get(position);
			
			if (item.actions != null
					&& item.actions.size() > 0) {
				
				ActionItem action = (ActionItem) item.actions.get(0);
				
				// The first flagged action wins; for example, with actions a, b (default) and c
				// (default), b is launched.
				for (int j = 0; j < item.actions.size(); j++) {
					if (((ActionItem) item.actions.get(j)).isDefault) {
						action = (ActionItem) item.actions.get(j);
						break;
					}
				}
				
				if (action != null) {
					ActionLauncher.launch(CListGalleryView.getActivity(listView), action, null);
				}
				
			}
		}
	}

}
