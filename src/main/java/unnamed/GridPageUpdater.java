/*
 * Runnable posted by GridFetchTask when a fetch returns an unsuccessful status. It asks the grid
 * to show the load error for that status in the grid's activity.
 */
package unnamed;

import norrinix.client1729098.view.CListGridView;

final class GridPageUpdater
        implements Runnable {

    private GridFetchTask outer;
    private LoadResult status;
    private String text;

    GridPageUpdater(GridFetchTask fetchTask, LoadResult status, String message) {
        super();
        this.outer = fetchTask;
        this.status = status;
        this.text = message;
    }

    public final void run() {
        this.outer.grid.showLoadError(CListGridView.getActivity(this.outer.grid), this.status);
    }
}
