package unnamed;

import norrinix.client1729098.view.CommodityDetailPageView;

public final class CommodityDetailPageViewLoader implements Runnable {
	final CommodityDetailPageView view;

	public CommodityDetailPageViewLoader(CommodityDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void run() {
		// Runs only when c is false. The flag set by a(view, true) is reset in the catch block.
		if (CommodityDetailPageView.c(view) == false) {
			CommodityDetailPageView.a(view, true);
			AppLog.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The arguments are fixed here: empty strings, 1, 0 and 200. The last one is true,
				// not taken from preferences.
				CommodityDetailPageView.a(view, AppLog.fetchContentPage(CommodityDetailPageView.b(view), CommodityDetailPageView.d(view).zid, CommodityDetailPageView.d(view).actionId, "", CommodityDetailPageView.d(view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.d(view), true));
				AppLog.logDebug("ZhuiDebug", "EndLoadingHtml");
				// On success setUI runs on this thread and the dialog is dismissed. Failed results
				// are posted through e.
				if (CommodityDetailPageView.a(view).status.success) {
					view.setUI(CommodityDetailPageView.b(view), CommodityDetailPageView.a(view).header.html);
					CommodityDetailPageView.f(view).dismiss();
					return;
				}
				LoadResult result = CommodityDetailPageView.a(view).status;
				CommodityDetailPageView.e(view).post(new CommodityDetailPageViewUiPoster(this, result));
			} catch (Exception e) {
				CommodityDetailPageView.a(view, false);
				CommodityDetailPageView.f(view).dismiss();
				CommodityDetailPageView.e(view).post(new CommodityDetailPageViewErrorDialog(this, e));
			}
		}
	}
}
