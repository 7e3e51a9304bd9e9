package unnamed;

import norrinix.client1729098.view.CommodityDetailPageView;

public final class CommodityDetailPageViewLoader implements Runnable {
	final CommodityDetailPageView view;

	public CommodityDetailPageViewLoader(CommodityDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void run() {
		// Runs only when isLoading is false. The flag set by setLoading(view, true) is reset in the catch block.
		if (CommodityDetailPageView.isLoading(view) == false) {
			CommodityDetailPageView.setLoading(view, true);
			AppLog.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The arguments are fixed here: empty strings, 1, 0 and 200. The last one is true,
				// not taken from preferences.
				CommodityDetailPageView.setPageInfo(view, AppLog.fetchContentPage(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getActionItem(view).zid, CommodityDetailPageView.getActionItem(view).actionId, "", CommodityDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(view), true));
				AppLog.logDebug("ZhuiDebug", "EndLoadingHtml");
				// On success showHtml runs on this thread and the dialog is dismissed. Failed results
				// are posted through the handler.
				if (CommodityDetailPageView.getPageInfo(view).status.success) {
					view.showHtml(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getPageInfo(view).header.html);
					CommodityDetailPageView.getProgressDialog(view).dismiss();
					return;
				}
				LoadResult result = CommodityDetailPageView.getPageInfo(view).status;
				CommodityDetailPageView.getHandler(view).post(new CommodityDetailPageViewUiPoster(this, result));
			} catch (Exception e) {
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getHandler(view).post(new CommodityDetailPageViewErrorDialog(this, e));
			}
		}
	}
}
