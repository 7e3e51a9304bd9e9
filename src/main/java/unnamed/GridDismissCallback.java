/*
 * Lets a refresh request reload the grid view it was built for, through the grid's static reload.
 */
package unnamed;

import norrinix.client1729098.view.CListGridImgTxtView;

public final class GridDismissCallback implements RefreshCallback {
    private CListGridImgTxtView gridView;

    public GridDismissCallback(CListGridImgTxtView view) {
        this.gridView = view;
    }

    @Override
    public final void refresh() {
        CListGridImgTxtView.reload(this.gridView);
    }
}
