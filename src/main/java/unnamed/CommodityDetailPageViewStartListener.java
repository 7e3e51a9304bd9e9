package unnamed;

import norrinix.client1729098.view.CommodityDetailPageView;

/**
 * Start hook for the detail page; each resume uses the view's current state.
 */
public final class CommodityDetailPageViewStartListener implements
		ActionCallback {
	private CommodityDetailPageView view;

	public CommodityDetailPageViewStartListener(
			CommodityDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void resume() {
		if (CommodityDetailPageView.getPageInfo(view) != null)
			CommodityDetailPageView.getActivity(view).showHtmlHeader(
					CommodityDetailPageView.getPageInfo(view));
	}
}
