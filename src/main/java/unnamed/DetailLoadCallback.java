/*
 * On resume, shows the loaded page info as the HTML header in the view's activity; before any page
 * info is set, it does nothing.
 */
package unnamed;

import norrinix.client1729098.view.WeiboDetailPageView;

public final class DetailLoadCallback implements ActionCallback {
    private WeiboDetailPageView view;

    public DetailLoadCallback(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void resume() {
        if (WeiboDetailPageView.getPageInfo(view) != null)
            WeiboDetailPageView.getActivity(view).showHtmlHeader(WeiboDetailPageView.getPageInfo(view));
    }
}
