package unnamed;

import norrinix.client1729098.view.CListGalleryView;

public final class GalleryLoadListener implements ActionCallback {

	private CListGalleryView view;
	
	public GalleryLoadListener(CListGalleryView view) {
		this.view = view;
	}
	
	/**
	 * Passes the view's header data to its activity on resume.
	 */
	public final void resume() {
		CListGalleryView.getActivity(view).showListInfoHeader(CListGalleryView.getLoadResult(view));
	}

}
