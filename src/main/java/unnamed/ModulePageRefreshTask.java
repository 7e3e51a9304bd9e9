package unnamed;

import norrinix.client1729098.view.ModulePageView;

public final class ModulePageRefreshTask implements Runnable {
	private ModulePageView view;
	
	public ModulePageRefreshTask(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// html must not be null. Empty html shows the placeholder instead of the web view.
		if (!ModulePageView.getPageData(this.view).html.equals("")) {
			ModulePageView.getPlaceholderView(this.view).setVisibility(android.view.View.GONE);
			ModulePageView.getWebView(this.view).setVisibility(android.view.View.VISIBLE);
			// Relative links in the html resolve against the URL from resolveApiUrl with an empty
			// path.
			ModulePageView.getWebView(this.view).loadDataWithBaseURL(ApiRequestParams.resolveApiUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getPageData(this.view).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(this.view).setVisibility(android.view.View.GONE);
			ModulePageView.getPlaceholderView(this.view).setVisibility(android.view.View.VISIBLE);
			
			// 0 means no colour set, and the placeholder keeps its current background.
			if (ModulePageView.getPageData(this.view).backgroundColor != 0) {
				ModulePageView.getPlaceholderView(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).backgroundColor);
			};
			
			if (ModulePageView.getPageData(this.view).backgroundUrl != null && !ModulePageView.getPageData(this.view).backgroundUrl.equals("")) {
				(new TabBackgroundLoader(
						ModulePageView.getActivity(this.view), 
						ModulePageView.getPlaceholderView(this.view),
						ModulePageView.getPageData(this.view).backgroundUrl)).execute(new Object[0]);
			};
			
			// Only this branch notifies the listener and clears loading here. For html,
			// onPageFinished in ModulePageWebClient clears loading.
			ModulePageView.getDataListener(this.view).load(ModulePageView.getPageData(this.view));
			ModulePageView.setLoading(this.view, false);
		};
		
		// Both branches end with a page refresh.
		ModulePageView.refreshPage(this.view);
	}
}
