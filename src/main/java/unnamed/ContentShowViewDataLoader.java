/*
 * Loads the view's stored HTML string into its WebView as text/html in utf-8, with empty base and
 * history URLs. Network images are blocked first. Any exception is caught and dropped.
 */
package unnamed;

import norrinix.client1729098.view.ContentShowView;

public final class ContentShowViewDataLoader implements Runnable {
	private ContentShowView view;

	public ContentShowViewDataLoader(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void run() {
		try {
			ContentShowView.getWebView(view).getSettings().setBlockNetworkImage(true);
			AppLog.logDebug("ZhuiDebug", "ReadyLoadData");
			ContentShowView.getWebView(view).loadDataWithBaseURL("",
					ContentShowView.getHtmlContent(view), "text/html", "utf-8", "");
			AppLog.logDebug("ZhuiDebug", "StartLoadData");
			return;
		} catch (Exception e) {
		}
	}
}
