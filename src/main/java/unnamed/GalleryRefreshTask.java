/*
 * Merges a freshly loaded page into the gallery view's two lists and rebinds the grid. A reset
 * empties both lists; otherwise a trailing see-more or header marker is dropped first. Next the
 * labels are shown or refreshed. Then the result's groups are appended, or its flat items if there
 * are no groups. On page 1 the grid gets a new adapter; on later pages the existing adapter is
 * pointed at the list and notified. Finally the info header is shown and the loading flag is
 * cleared.
 */
package unnamed;

import java.util.ArrayList;

import norrinix.client1729098.view.CListGalleryView;

/**
 * CListGalleryView的上拉更多加载的线程任务类
 * 
 * 
 */
public final class GalleryRefreshTask implements Runnable {
	/**
	 * 绑定的视图
	 */
	private CListGalleryView galleryView;
	
	/**
	 * 构造函数
	 * 参数：视图
	 * @param galleryView
	 */
	public GalleryRefreshTask(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}

	@Override
	public final void run() {
		// When reset is set, both lists are emptied, so the loaded page replaces the grid's
		// content instead of extending it.
		if (CListGalleryView.isReset(this.galleryView)) {
			CListGalleryView.getCategoryItems(this.galleryView).clear();
			CListGalleryView.getListItems(this.galleryView).clear();
		} else {
			// Only the last element is checked; a see-more marker there is removed before new
			// groups are appended after it.
			if (CListGalleryView.getCategoryItems(this.galleryView).size() > 0) {
				if (CListGalleryView.getCategoryItems(this.galleryView).get(
						CListGalleryView.getCategoryItems(this.galleryView)
								.size() - 1) instanceof GallerySeeMoreItem) {
					CListGalleryView.getCategoryItems(this.galleryView)
							.remove(
									CListGalleryView.getCategoryItems(
											this.galleryView).size() - 1);
					// Only a single page rebinds the grid adapter here; its items field is set to
					// the shortened list and the grid is notified.
					if (CListGalleryView.getPageCount(this.galleryView) == 1) {
						GalleryAdapter2 gridAdapter = (GalleryAdapter2) CListGalleryView
								.getGallery(this.galleryView).getAdapter();
						gridAdapter.items = CListGalleryView
								.getCategoryItems(this.galleryView);
						gridAdapter.notifyDataSetChanged();
					}
				}
			}
			// The same trailing-marker removal applies to the flat list, where the marker is a
			// GalleryHeaderItem and the adapter is a CListGalleryAdapter.
			if (CListGalleryView.getListItems(this.galleryView).size() > 0) {
				if (CListGalleryView.getListItems(this.galleryView).get(
						CListGalleryView.getListItems(this.galleryView).size() - 1) instanceof GalleryHeaderItem) {
					CListGalleryView.getListItems(this.galleryView).remove(
							CListGalleryView.getListItems(this.galleryView)
									.size() - 1);
					if (CListGalleryView.getPageCount(this.galleryView) == 1) {
						CListGalleryAdapter gridAdapter = (CListGalleryAdapter) CListGalleryView
								.getGallery(this.galleryView).getAdapter();
						gridAdapter.galleryItems = CListGalleryView
								.getListItems(this.galleryView);
						gridAdapter.notifyDataSetChanged();
					}
				}
			}
		}
		// Both lists empty means the first display, built with showLabels; otherwise the existing
		// header is updated with refreshLabels.
		if ((CListGalleryView.getCategoryItems(this.galleryView).size() <= 0)
				&& (CListGalleryView.getListItems(this.galleryView).size() <= 0)) {
			this.galleryView.showLabels(
					CListGalleryView.getLoadResult(this.galleryView).labels);
		} else {
			CListGalleryView.refreshLabels(this.galleryView,
					CListGalleryView.getLoadResult(this.galleryView).labels);
		}
		// Groups take precedence: when the result has any, its flat items are not appended even if
		// present.
		if (CListGalleryView.getLoadResult(this.galleryView).groups.size() > 0) {
			for (CategoryNode item : (ArrayList<CategoryNode>) CListGalleryView.getLoadResult(
					this.galleryView).groups) {
				CListGalleryView.getCategoryItems(this.galleryView).add(item);
			}
			
            int pageCount = CListGalleryView.getLoadResult(this.galleryView).paging.pageCount;
            CListGalleryView.getPage(this.galleryView);
			// Later pages reuse the grid's adapter. A missing adapter or one of another type
			// throws, and the empty catch leaves the grid unrefreshed.
			if (CListGalleryView.getPage(this.galleryView) > 1) {
				try {
					GalleryAdapter2 gridAdapter = (GalleryAdapter2) CListGalleryView
							.getGallery(this.galleryView).getAdapter();
					gridAdapter.items = CListGalleryView
							.getCategoryItems(this.galleryView);
					gridAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// Page 1 builds a new adapter, which reads the category list in its constructor.
				GalleryAdapter2 gridAdapter = new GalleryAdapter2(
						this.galleryView,
						CListGalleryView.getActivity(this.galleryView));
				CListGalleryView.getGallery(this.galleryView).setAdapter(
						gridAdapter);
			}
		} else if (CListGalleryView.getLoadResult(this.galleryView).items.size() > 0) {
			// Reached only when groups is empty; these items go to the list-items collection.
			for (FullListItem item : (ArrayList<FullListItem>) CListGalleryView.getLoadResult(this.galleryView).items) {
				CListGalleryView.getListItems(this.galleryView).add(item);
			}
			
            int pageCount = CListGalleryView.getLoadResult(this.galleryView).paging.pageCount;
            CListGalleryView.getPage(this.galleryView);
			if (CListGalleryView.getPage(this.galleryView) > 1) {
				try {
					CListGalleryAdapter gridAdapter = (CListGalleryAdapter) CListGalleryView.getGallery(
									this.galleryView).getAdapter();
					gridAdapter.galleryItems = CListGalleryView.getListItems(this.galleryView);
					gridAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// Page 1 again gets a fresh adapter, here a CListGalleryAdapter for the flat
				// items.
				CListGalleryAdapter gridAdapter = new CListGalleryAdapter(
						this.galleryView,
						CListGalleryView.getActivity(this.galleryView));
				CListGalleryView.getGallery(this.galleryView).setAdapter(
						gridAdapter);
			}
		}
		// The info header is shown before loading is cleared, the reverse of the order used in
		// ListRefreshTask.
		CListGalleryView.getActivity(this.galleryView).showListInfoHeader(
				CListGalleryView.getLoadResult(this.galleryView));
		// Cleared last, after the grid and the header have been updated.
		CListGalleryView.setLoading(this.galleryView, false);
	}
}
