/*
 * Fetches a detail page in the background and hands the outcome back to the view. A run that finds
 * the view's loading flag set returns at once; otherwise it sets the flag and fetches page info
 * for the view's action item. A status without success is posted to the handler as an
 * HtmlLoadResultTask, while success loads the header HTML, clears the flag and dismisses the
 * progress dialog.
 */
package unnamed;

import norrinix.client1729098.view.WeiboDetailPageView;

public final class HtmlLoadTask implements Runnable {
    final WeiboDetailPageView view;

    public HtmlLoadTask(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        if (WeiboDetailPageView.isLoading(view)) {
            return;
        }

        WeiboDetailPageView.setLoading(view, true);
        AppLog.logDebug("ZhuiDebug", "StartLoadingHtml");
        try {
            WeiboDetailPageView.setPageInfo(view, AppLog.fetchDefaultContentPage(WeiboDetailPageView.getActivity(view),
                    WeiboDetailPageView.getActionItem(view).zid, WeiboDetailPageView.getActionItem(view).actionId, "",
                    WeiboDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(view), true));
            AppLog.logDebug("ZhuiDebug", "EndLoadingHtml");
            if ((WeiboDetailPageView.getPageInfo(view).status.success) == false) {
                LoadResult result = WeiboDetailPageView.getPageInfo(view).status;
                WeiboDetailPageView.getHandler(view).post(new HtmlLoadResultTask(this, result));
            } else {
                WeiboDetailPageView.loadHtml(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getPageInfo(view).header.html);
                WeiboDetailPageView.setLoading(view, false);
                WeiboDetailPageView.getProgressDialog(view).dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception clears the flag and closes the progress dialog before the error dialog
            // is posted, so a Retry can start a new run.
            WeiboDetailPageView.setLoading(view, false);
            WeiboDetailPageView.getProgressDialog(view).dismiss();
            WeiboDetailPageView.getHandler(view).post(new LoadErrorDialogTask(this, e));
        }
    }
}
