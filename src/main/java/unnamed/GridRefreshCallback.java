/*
 * On resume, shows the grid's current load result in its context's list info header, so returning
 * to the screen redraws that header.
 */
package unnamed;

import norrinix.client1729098.view.CListGridImgTxtView;

public final class GridRefreshCallback implements ActionCallback {
    private CListGridImgTxtView gridView;

    public GridRefreshCallback(CListGridImgTxtView view) {
        this.gridView = view;
    }

    @Override
    public final void resume() {
        CListGridImgTxtView.getContext(this.gridView).showListInfoHeader(CListGridImgTxtView.getResult(this.gridView));
    }
}
