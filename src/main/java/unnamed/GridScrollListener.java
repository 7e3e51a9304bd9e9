package unnamed;

import android.widget.AbsListView;

import norrinix.client1729098.view.CListGridImgTxtView;

/**
 * Loads the next page when the grid is scrolled to its end and more pages remain.
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {
    private CListGridImgTxtView gridView;

    public GridScrollListener(CListGridImgTxtView view) {
        super();
        this.gridView = view;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All five tests must hold: the content overflows the screen, the last item is visible,
        // this end position was not already handled, pages remain and no load is running. For
        // example, 20 items with 8 visible and the first at 12 gives 12 + 8 = 20, which triggers
        // once, because 12 is then stored.
        if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridImgTxtView.getLastPosition(this.gridView) && CListGridImgTxtView.getPage(this.gridView) < CListGridImgTxtView.getPageCount(this.gridView) && !CListGridImgTxtView.isLoading(this.gridView)) {
            CListGridImgTxtView.setLastPosition(this.gridView, firstVisibleItem);
            // Reset false makes the update append the page rather than replace the grid.
            CListGridImgTxtView.setReset(this.gridView, false);
            CListGridImgTxtView.nextPage(this.gridView);
            CListGridImgTxtView.getProgressDialog(this.gridView).show();
            new Thread(CListGridImgTxtView.getLoadTask(this.gridView)).start();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
