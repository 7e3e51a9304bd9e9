package unnamed;

import norrinix.client1729098.view.CListGridImgTxtView;

/**
 * Background fetch of one list page for the grid. Results and errors are handed back through the
 * view's handler.
 */
public final class GridLoadTask implements Runnable {
    final CListGridImgTxtView gridView;

    public GridLoadTask(CListGridImgTxtView view) {
        this.gridView = view;
    }

    @Override
    public final void run() {
        CListGridImgTxtView.setLoading(this.gridView, true);
        try {
            // Requests the page numbered by the current page, with an empty string and 0 as
            // fixed arguments.
            CListGridImgTxtView.setResult(this.gridView, 
                    AppLog.fetchListPage(CListGridImgTxtView.getContext(this.gridView),
                            CListGridImgTxtView.getActionItem(this.gridView),
                            "",
                            CListGridImgTxtView.getPage(this.gridView),
                            0,
                            CListGridImgTxtView.isForceRequest(this.gridView)));
            CListGridImgTxtView.setForceRequest(this.gridView, false);
            // A result that came back but reports failure is posted with its message. Success
            // moves on to showing the last page.
            if(!CListGridImgTxtView.getResult(this.gridView).status.success) {
                LoadResult loadResult = CListGridImgTxtView.getResult(this.gridView).status;
                String message = CListGridImgTxtView.getResult(this.gridView).status.message;
                CListGridImgTxtView.getHandler(this.gridView).post(new GridPostRunnable(this, loadResult, message));
            }
            else {
                CListGridImgTxtView.showLastPage(this.gridView);
            }
        }
        catch(Exception e) {
            // On an exception the dialog is dismissed and loading is cleared on this worker thread,
            // before the error dialog is posted.
            CListGridImgTxtView.getProgressDialog(this.gridView).dismiss();
            CListGridImgTxtView.setLoading(this.gridView, false);
            CListGridImgTxtView.getHandler(this.gridView).post(new GridErrorDialogRunnable(this, e));
        }
    }
}
