/*
 * Scroll listener for endless paging. When the grid reaches its last row, it requests the next
 * page if one remains and no fetch is running.
 */
package unnamed;

import android.widget.AbsListView;

import norrinix.client1729098.view.CListGridView;

public final class GridScrollListener2
        implements AbsListView.OnScrollListener {

    private CListGridView grid;

    public GridScrollListener2(CListGridView gridView) {
        super();
        this.grid = gridView;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        // The bottom is reached when the visible rows end at the total, for example 12 + 8 visible
        // = 20 total. Remembering firstVisibleItem stops repeated onScroll calls at one position
        // from fetching twice. A grid that fits on one screen never pages.
        if (visibleItemCount < totalItemCount &&
                firstVisibleItem + visibleItemCount == totalItemCount &&
                firstVisibleItem != CListGridView.getLastScrollPosition(this.grid)) {
            CListGridView.setLastScrollPosition(this.grid, firstVisibleItem);
            if (CListGridView.getPageIndex(this.grid) < CListGridView.getPageCount(this.grid) &&
                    !CListGridView.isLoading(this.grid)) {
                CListGridView.setResetList(this.grid, false);
                CListGridView.nextPage(this.grid);
                CListGridView.getProgressDialog(this.grid).show();
                (new Thread(CListGridView.getFetchTask(this.grid))).start();
            }
        }
    }

    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
