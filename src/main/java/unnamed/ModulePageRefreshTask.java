/*
 * Displays the fetched module page. Non-empty HTML is loaded into the web view, which replaces the
 * scroll view. Otherwise the scroll view shows a natively built layout with optional background
 * colour and image.
 */
package unnamed;

import norrinix.client1729098.view.ModulePageView;

public final class ModulePageRefreshTask implements Runnable {
	private ModulePageView view;
	
	public ModulePageRefreshTask(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		if (!ModulePageView.getModulePage(this.view).html.equals("")) {
			ModulePageView.getModuleScrollView(this.view).setVisibility(android.view.View.GONE);
			ModulePageView.getWebView(this.view).setVisibility(android.view.View.VISIBLE);
			// The base URL comes from resolveApiUrl with an empty path.
			ModulePageView.getWebView(this.view).loadDataWithBaseURL(ApiRequestParams.resolveApiUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getModulePage(this.view).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(this.view).setVisibility(android.view.View.GONE);
			ModulePageView.getModuleScrollView(this.view).setVisibility(android.view.View.VISIBLE);
			
			// A colour of 0 leaves the current background unchanged.
			if (ModulePageView.getModulePage(this.view).backgroundColor != 0) {
				ModulePageView.getModuleScrollView(this.view).setBackgroundColor(ModulePageView.getModulePage(this.view).backgroundColor);
			};
			
			if (ModulePageView.getModulePage(this.view).backgroundUrl != null && !ModulePageView.getModulePage(this.view).backgroundUrl.equals("")) {
				(new TabBackgroundLoader(
						ModulePageView.getActivity(this.view), 
						ModulePageView.getModuleScrollView(this.view),
						ModulePageView.getModulePage(this.view).backgroundUrl)).execute(new Object[0]);
			};
			
			ModulePageView.getModuleLayout(this.view).load(ModulePageView.getModulePage(this.view));
			// Only this branch clears the loading flag; the HTML branch leaves it set.
			ModulePageView.setLoading(this.view, false);
		};
		
		// Both branches end by showing the page's header.
		ModulePageView.showHeader(this.view);
	}
}
