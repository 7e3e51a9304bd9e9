/*
 * Posted to the view's handler by the detail loader when a fetch returns a failed status. It hands
 * that stored LoadResult and the page's activity to showLoadError.
 */
package unnamed;

import norrinix.client1729098.view.CommodityDetailPageView;

final class CommodityDetailPageViewUiPoster implements Runnable {
	private CommodityDetailPageViewLoader loader;
	private LoadResult result;

	CommodityDetailPageViewUiPoster(CommodityDetailPageViewLoader pageLoader, LoadResult loadResult) {
		this.loader = pageLoader;
		this.result = loadResult;
	}

	@Override
	public final void run() {
		this.loader.view.showLoadError(CommodityDetailPageView.getActivity(this.loader.view), this.result);
	}
}
