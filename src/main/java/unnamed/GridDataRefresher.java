/*
 * Applies a freshly fetched page to a CListGridView. It may clear the stored groups and items,
 * updates the label bar, appends the page's groups or items, and binds or notifies the matching
 * adapter. It reads the grid's reset flag, page index and list data, so those must be set before
 * it runs. It ends by clearing the loading flag, showing the list header and dismissing the
 * progress dialog.
 */
package unnamed;

import java.util.Iterator;

import norrinix.client1729098.view.CListGridView;

public final class GridDataRefresher
        implements Runnable {

    private CListGridView grid;

    public GridDataRefresher(CListGridView gridView) {
        super();
        this.grid = gridView;
    }

    public final void run() {
        // A reset drops earlier pages, so the new page replaces the grid's content instead of
        // extending it.
        if (CListGridView.isResetList(this.grid)) {
            CListGridView.getGroups(this.grid).clear();
            CListGridView.getItems(this.grid).clear();
        }
        // This runs after any reset. If content is already present, the labels are refreshed; an
        // empty grid shows the labels from scratch.
        if (CListGridView.getGroups(this.grid).size() > 0
                || CListGridView.getItems(this.grid).size() > 0)
            CListGridView.refreshLabels(this.grid,
                    CListGridView.getListData(this.grid).labels);
        else
            this.grid.showLabels(CListGridView.getListData(this.grid).labels);
        // Groups take priority: when a page carries groups, its items are not added.
        if (CListGridView.getListData(this.grid).groups.size() > 0) {
            Iterator iterator = CListGridView.getListData(this.grid).groups.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                CategoryNode group = (CategoryNode) iterator.next();
                CListGridView.getGroups(this.grid).add(group);
            } while (true);
            // From page 2 on, the existing adapter is pointed at the grown list and notified. If
            // the cast fails, the update is dropped. Page 1 gets a new adapter.
            if (CListGridView.getPageIndex(this.grid) > 1)
                try {
                    ((GridImageAdapter) CListGridView.getGridView(this.grid).getAdapter()).list = CListGridView.getGroups(this.grid);
                    ((GridImageAdapter) CListGridView.getGridView(this.grid).getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {
                }
            else
                CListGridView.getGridView(this.grid).setAdapter(
                        new GridImageAdapter(this.grid, CListGridView.getActivity(this.grid)));
        } else if (CListGridView.getListData(this.grid).items.size() > 0) {
            Iterator iterator1 = CListGridView.getListData(this.grid).items.iterator();
            do {
                if (!iterator1.hasNext())
                    break;
                FullListItem item = (FullListItem) iterator1.next();
                CListGridView.getItems(this.grid).add(item);
            } while (true);
            if (CListGridView.getPageIndex(this.grid) > 1)
                try {
                    ((GridThumbAdapter) CListGridView.getGridView(this.grid).getAdapter()).list = CListGridView.getItems(this.grid);
                    ((GridThumbAdapter) CListGridView.getGridView(this.grid).getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {
                }
            else
                CListGridView.getGridView(this.grid).setAdapter(
                        new GridThumbAdapter(this.grid, CListGridView.getActivity(this.grid)));
        }

        CListGridView.setLoading(this.grid, false);
        CListGridView.getActivity(this.grid).showListInfoHeader(
                CListGridView.getListData(this.grid));
        CListGridView.getProgressDialog(this.grid).dismiss();
    }
}
