/*
 * A refresh request reloads the detail page, passing the view together with the activity returned
 * for it.
 */
package unnamed;

import norrinix.client1729098.view.WeiboDetailPageView;

public final class DetailRefreshCallback implements RefreshCallback {
    private WeiboDetailPageView view;

    public DetailRefreshCallback(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void refresh() {
        WeiboDetailPageView.reloadPage(view, WeiboDetailPageView.getActivity(view));
    }
}
