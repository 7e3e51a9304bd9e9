/*
 * Implements RefreshCallback by having its CListGalleryView reload itself.
 */
package unnamed;

import norrinix.client1729098.view.CListGalleryView;

public final class GalleryReloadListener implements RefreshCallback {

	private CListGalleryView view;
	
	public GalleryReloadListener(CListGalleryView view) {
		this.view = view;
	}
	
	public final void refresh() {
		CListGalleryView.reload(view);
	}
	
}
