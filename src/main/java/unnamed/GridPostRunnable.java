package unnamed;

import norrinix.client1729098.view.CListGridImgTxtView;

/**
 * Posted through the grid's handler when a page fetch reports failure. It passes the failed result
 * and the grid's context to showLoadResult.
 */
final class GridPostRunnable implements Runnable {
    private LoadResult loadResult;
    private String text;
    private GridLoadTask loadTask;

    GridPostRunnable(GridLoadTask task, LoadResult result, String message) {
        super();
        this.loadTask = task;
        this.loadResult = result;
        this.text = message;
    }

    @Override
    public final void run() {
        this.loadTask.gridView.showLoadResult(CListGridImgTxtView.getContext(this.loadTask.gridView),
                this.loadResult);
    }
}
