/*
 * Refresh hook for a CommodityDetailPageView: each refresh reloads the page through the view,
 * using the view's own activity.
 */
package unnamed;

import norrinix.client1729098.view.CommodityDetailPageView;

public final class CommodityDetailPageViewUiListener implements RefreshCallback {
	private CommodityDetailPageView view;

	public CommodityDetailPageViewUiListener(
			CommodityDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void refresh() {
		CommodityDetailPageView.reload(this.view, CommodityDetailPageView.getActivity(this.view));
	}
}
