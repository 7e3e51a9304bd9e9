package unnamed;

import norrinix.client1729098.view.WeiboDetailPageView;

/**
 * Fetches the detail page. Any dialog or result for the user is posted through the view's handler,
 * because those touch the UI.
 */
public final class HtmlLoadTask implements Runnable {
    final WeiboDetailPageView view;

    public HtmlLoadTask(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        // Returns at once if a load is already in progress.
        if (WeiboDetailPageView.isLoading(view)) {
            return;
        }

        WeiboDetailPageView.setLoading(view, true);
        AppHelper.logDebug("ZhuiDebug", "StartLoadingHtml");
        try {
            WeiboDetailPageView.setHtml(view, AppHelper.fetchDefaultContentPage(WeiboDetailPageView.getActivity(view),
                    WeiboDetailPageView.getActionItem(view).type, WeiboDetailPageView.getActionItem(view).id, "",
                    WeiboDetailPageView.getActionItem(view).title, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(view), true));
            AppHelper.logDebug("ZhuiDebug", "EndLoadingHtml");
            // A failed result is handed to the handler for display.
            if ((WeiboDetailPageView.getPageData(view).result.success) == false) {
                LoadResult result = WeiboDetailPageView.getPageData(view).result;
                WeiboDetailPageView.getHandler(view).post(new HtmlLoadResultTask(this, result));
            } else {
                // On success, the flag is cleared and the progress dialog dismissed only after
                // loadHtml has been called.
                WeiboDetailPageView.loadHtml(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getPageData(view).header.html);
                WeiboDetailPageView.setLoading(view, false);
                WeiboDetailPageView.getProgressDialog(view).dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeiboDetailPageView.setLoading(view, false);
            WeiboDetailPageView.getProgressDialog(view).dismiss();
            WeiboDetailPageView.getHandler(view).post(new LoadErrorDialogTask(this, e));
        }
    }
}
