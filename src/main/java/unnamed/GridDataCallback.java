/*
 * Callback that, when resumed, asks the grid's activity to show the list info header for the
 * grid's current list data.
 */
package unnamed;

import norrinix.client1729098.view.CListGridView;

public final class GridDataCallback
        implements ActionCallback {

    private CListGridView grid;

    public GridDataCallback(CListGridView gridView) {
        super();
        this.grid = gridView;
    }

    @Override
    public final void resume() {
        CListGridView.getActivity(this.grid).showListInfoHeader(
                CListGridView.getListData(this.grid));
    }
}
