/*
 * Refresh callback that reloads its CListGridView whenever refresh is requested, leaving it to the
 * grid's reload to decide what is fetched.
 */
package unnamed;

import norrinix.client1729098.view.CListGridView;

public final class GridRefreshCallback2
        implements RefreshCallback {

    private CListGridView grid;

    public GridRefreshCallback2(CListGridView gridView) {
        super();
        this.grid = gridView;
    }

    @Override
    public final void refresh() {
        CListGridView.reload(this.grid);
    }
}
