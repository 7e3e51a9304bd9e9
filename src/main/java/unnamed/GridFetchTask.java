/*
 * Loads one page of list data for a CListGridView and routes the outcome. Success goes to the
 * grid's success handler. An unsuccessful status and a thrown exception are each posted through
 * the grid's handler for display.
 */
package unnamed;

import norrinix.client1729098.view.CListGridView;

public final class GridFetchTask
        implements Runnable {

    final CListGridView grid;

    public GridFetchTask(CListGridView gridView) {
        super();
        this.grid = gridView;
    }

    public final void run() {
        // The loading flag is set before the request so the scroll listener does not start a
        // second fetch meanwhile.
        CListGridView.setLoading(this.grid, true);
        try {
            CListGridView.setListData(this.grid,
                    AppLog.fetchListPage(CListGridView.getActivity(this.grid), CListGridView.getRequest(this.grid),
                            "", CListGridView.getPageIndex(this.grid), 0, CListGridView.isForceRequest(this.grid)));
            // The force flag is cleared once it has been passed, so only this request sends it as
            // true.
            CListGridView.setForceRequest(this.grid, false);
            if (!CListGridView.getListData(this.grid).status.success) {
                LoadResult status = CListGridView.getListData(this.grid).status;
                String message = CListGridView.getListData(this.grid).status.message;
                CListGridView.getHandler(this.grid)
                        .post(new GridPageUpdater(this, status, message));
            } else {
                CListGridView.onFetchSuccess(this.grid);
            }
        } catch (Exception e) {
            // On an exception, the progress dialog and loading flag are reset here before the
            // error alert is queued.
            CListGridView.getProgressDialog(this.grid).dismiss();
            CListGridView.setLoading(this.grid, false);
            CListGridView.getHandler(this.grid).post(new GridErrorDialog(this, e));
        }
    }
}
