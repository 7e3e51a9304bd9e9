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
			AppHelper.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The arguments are fixed here: empty strings, 1, 0 and 200. The last one is true,
				// not taken from preferences.
				CommodityDetailPageView.a(view, AppHelper.fetchContentPage(CommodityDetailPageView.b(view), CommodityDetailPageView.d(view).d, CommodityDetailPageView.d(view).a, "", CommodityDetailPageView.d(view).g, 1, 0, "", "", 200, CommodityDetailPageView.d(view), true));
				AppHelper.logDebug("ZhuiDebug", "EndLoadingHtml");
				// On success setUI runs on this thread and the dialog is dismissed. Failed results
				// are posted through e.
				if (CommodityDetailPageView.a(view).a.a) {
					view.setUI(CommodityDetailPageView.b(view), CommodityDetailPageView.a(view).h.f);
					CommodityDetailPageView.f(view).dismiss();
					return;
				}
				LoadResult result = CommodityDetailPageView.a(view).a;
				CommodityDetailPageView.e(view).post(new CommodityDetailPageViewUiPoster(this, result));
			} catch (Exception e) {
				CommodityDetailPageView.a(view, false);
				CommodityDetailPageView.f(view).dismiss();
				CommodityDetailPageView.e(view).post(new CommodityDetailPageViewErrorDialog(this, e));
			}
		}
	}
}
