/*
 * Each tap builds a new progress dialog and stores it on the gallery view, replacing any earlier
 * one. The fetch task and later code therefore reach the dialog shown for this tap.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListGalleryView;

/**
 * A tap goes back to page 1 and points its request at the item link. It then fetches on a
 * background thread behind a cancelable spinner.
 */
final class GalleryItemClickListener implements android.view.View.OnClickListener {
    private FullListItem galleryItem;
    private CListGalleryAdapter galleryAdapter;

    GalleryItemClickListener(CListGalleryAdapter adapter, FullListItem item) {
        super();
        this.galleryAdapter = adapter;
        this.galleryItem = item;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryView.setPage(this.galleryAdapter.galleryView, 1);
        // Writing the link into the view's action item is what points the next fetch at this
        // item's content.
        CListGalleryView.getActionItem(this.galleryAdapter.galleryView).actionParam
                = this.galleryItem.link;
        // Reset asks the update step to clear the current entries instead of appending to them.
        CListGalleryView.setReset(this.galleryAdapter.galleryView, true);
        CListGalleryView.setProgressDialog(this.galleryAdapter.galleryView, 
                new ProgressDialog(view.getContext()));
        CListGalleryView.getProgressDialog(this.galleryAdapter.galleryView).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        CListGalleryView.getProgressDialog(this.galleryAdapter.galleryView).setMessage(
                view.getContext().getString(R.string.loadingstring1));
        CListGalleryView.getProgressDialog(this.galleryAdapter.galleryView).setCancelable(true);
        CListGalleryView.getProgressDialog(this.galleryAdapter.galleryView).setCanceledOnTouchOutside(true);
        CListGalleryView.getProgressDialog(this.galleryAdapter.galleryView).show();
        // Each tap starts a new thread that runs the view's fetch task, after the dialog is
        // already on screen.
        new Thread(CListGalleryView.getFetchTask(this.galleryAdapter.galleryView)).start();
    }
}
