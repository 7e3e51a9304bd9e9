/*
 * Merges a freshly loaded page into the grid view. A reset empties both the shop and gallery
 * lists; otherwise the trailing marker of each list is removed before appending. Groups in the
 * result go into the shop list, and otherwise plain items go into the gallery list. Page 1
 * installs a new adapter of the matching type, while later pages point the current adapter at the
 * grown list. Finally the loading flag is cleared, the info header is shown and the progress
 * dialog is dismissed.
 */
package unnamed;

import java.util.Iterator;

import norrinix.client1729098.view.CListGridImgTxtView;

public final class GridUpdateRunnable implements Runnable {
    private CListGridImgTxtView gridView;

    public GridUpdateRunnable(CListGridImgTxtView view) {
        this.gridView = view;
    }

    @Override
    public final void run() {
        Iterator iterator;
        ShopGridAdapter shopAdapter;
        GalleryImageAdapter galleryAdapter;

        // A reset clears both lists, so the page replaces what was shown whichever kind the new
        // result holds.
        if(CListGridImgTxtView.isReset(this.gridView)) {
            CListGridImgTxtView.getShopItems(this.gridView).clear();
            CListGridImgTxtView.getGalleryItems(this.gridView).clear();
        }
        else {
            // Drop the trailing placeholder entries before appending the next page
            if(CListGridImgTxtView.getShopItems(this.gridView).size() > 0
                    && CListGridImgTxtView.getShopItems(this.gridView).get(CListGridImgTxtView.getShopItems(this.gridView).size() - 1) instanceof ImageMarker) {
                CListGridImgTxtView.getShopItems(
                        this.gridView).remove(CListGridImgTxtView.getShopItems(this.gridView).size() - 1);
                // With a single page the adapter is refreshed right away, so the removed marker
                // disappears from the grid.
                if(CListGridImgTxtView.getPageCount(this.gridView) == 1) {
                    shopAdapter = (ShopGridAdapter) CListGridImgTxtView.getGridView(this.gridView).getAdapter();
                    shopAdapter.items = CListGridImgTxtView.getShopItems(this.gridView);
                    shopAdapter.notifyDataSetChanged();
                }
            }

            if(CListGridImgTxtView.getGalleryItems(this.gridView).size() > 0
                    && CListGridImgTxtView.getGalleryItems(this.gridView).get(CListGridImgTxtView.getGalleryItems(this.gridView).size() - 1) instanceof ListMarker) {
                CListGridImgTxtView.getGalleryItems(this.gridView).remove(CListGridImgTxtView.getGalleryItems(this.gridView).size() - 1);
                if(CListGridImgTxtView.getPageCount(this.gridView) == 1) {
                    galleryAdapter = (GalleryImageAdapter) CListGridImgTxtView.getGridView(this.gridView).getAdapter();
                    galleryAdapter.images = CListGridImgTxtView.getGalleryItems(this.gridView);
                    galleryAdapter.notifyDataSetChanged();
                }
            }
        }

        // When either list already holds entries, the label strip is refreshed; an empty grid
        // hands the labels to showLabels instead.
        if(CListGridImgTxtView.getShopItems(this.gridView).size() > 0
                || CListGridImgTxtView.getGalleryItems(this.gridView).size() > 0) {
            CListGridImgTxtView.refreshLabels(this.gridView, CListGridImgTxtView.getResult(this.gridView).labels);
        }
        else {
            this.gridView.showLabels(CListGridImgTxtView.getResult(this.gridView).labels);
        }

        // Groups take priority: when the result holds any, its plain items are not added at all.
        if(CListGridImgTxtView.getResult(this.gridView).groups.size() > 0) {
            iterator = CListGridImgTxtView.getResult(this.gridView).groups.iterator();
            while(iterator.hasNext()) {
                Object item = iterator.next();
                // Each group is cast to CategoryNode, so a group of another type throws
                // ClassCastException here.
                CListGridImgTxtView.getShopItems(this.gridView).add((CategoryNode) item);
            }

            // Page 1 starts a new list, so a fresh adapter is installed; later pages reuse the
            // adapter already on screen.
            if(CListGridImgTxtView.getPage(this.gridView) > 1) {
                try {
                    shopAdapter = (ShopGridAdapter) CListGridImgTxtView.getGridView(this.gridView).getAdapter();
                    shopAdapter.items = CListGridImgTxtView.getShopItems(this.gridView);
                    // If the adapter on screen is not a ShopGridAdapter, the cast fails and the
                    // catch drops it, leaving the grid unchanged for this page.
                    shopAdapter.notifyDataSetChanged();
                }
                catch(Exception e) {
                }
            }
            else {
                // The new adapter is built from the grid view and its context rather than being
                // handed the list directly.
                CListGridImgTxtView.getGridView(this.gridView).setAdapter(new ShopGridAdapter(this.gridView, CListGridImgTxtView.getContext(this.gridView)));
            }
        }
        else if(CListGridImgTxtView.getResult(this.gridView).items.size() > 0) {
            iterator = CListGridImgTxtView.getResult(this.gridView).items.iterator();
            while(iterator.hasNext()) {
                Object item = iterator.next();
                // Each item is cast to FullListItem, so an entry of another type throws here.
                CListGridImgTxtView.getGalleryItems(this.gridView).add((FullListItem) item);
            }

            if(CListGridImgTxtView.getPage(this.gridView) > 1) {
                try {
                    galleryAdapter = (GalleryImageAdapter) CListGridImgTxtView.getGridView(this.gridView).getAdapter();
                    galleryAdapter.images = CListGridImgTxtView.getGalleryItems(this.gridView);
                    galleryAdapter.notifyDataSetChanged();
                }
                catch(Exception e) {
                }
            }
            else {
                CListGridImgTxtView.getGridView(this.gridView).setAdapter(new GalleryImageAdapter(this.gridView, CListGridImgTxtView.getContext(this.gridView)));
            }
        }

        // Loading is cleared before the result is shown and the progress dialog is dismissed.
        CListGridImgTxtView.setLoading(this.gridView, false);
        // This runs for every page, including a page that brought neither groups nor items.
        CListGridImgTxtView.getContext(this.gridView).showListInfoHeader(CListGridImgTxtView.getResult(this.gridView));
        CListGridImgTxtView.getProgressDialog(this.gridView).dismiss();
    }
}
