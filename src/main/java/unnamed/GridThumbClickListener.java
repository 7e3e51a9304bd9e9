/*
 * Thumbnail click handler that turns the tapped item's link into a new list request and loads it
 * from the first page.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListGridView;

final class GridThumbClickListener
        implements View.OnClickListener {

    private GridThumbAdapter adapter;
    private FullListItem item;

    GridThumbClickListener(GridThumbAdapter adapter,
                           FullListItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        // Page 1 plus the reset flag make GridDataRefresher clear the old groups and items and
        // bind a new adapter instead of appending.
        CListGridView.setPageIndex(this.adapter.grid, 1);
        CListGridView.getRequest(this.adapter.grid).actionParam =
                this.item.link;
        CListGridView.setResetList(this.adapter.grid, true);
        CListGridView.getProgressDialog(this.adapter.grid).show();
        (new Thread(CListGridView.getFetchTask(this.adapter.grid))).start();
    }
}
