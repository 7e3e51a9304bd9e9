/*
 * Handles page events for the WebView inside a ContentShowView. Each navigation goes through
 * shouldOverrideUrlLoading, which parses the URL with AppLog.handleUrl and routes it to a task
 * load, an action item from pageInfo, a WebView load or an action group. Visited URLs feed the
 * view's history stack. A finished page updates the forward button and starts a PageLoadTask, and
 * errors reach the view's handler as toast tasks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient { 
	final ContentShowView view;
	private HtmlPageInfo pageInfo;
	public ContentWebViewClient(ContentShowView contentShowView, HtmlPageInfo info) {
		super();
		this.pageInfo = info;
		this.view = contentShowView;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// never load pages whose certificate could not be verified
		handler.cancel();
	}
	
	@Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Posted to the view's handler so the toast is shown from that handler's thread, not from
        // inside the WebView callback.
        ContentShowView.getHandler(this.view).post(new ErrorToastTask(this, description));
	}
	
	@Override
	public final void onPageStarted(WebView webview, String url,
			Bitmap bitmap) {
		AppLog.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}
	
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// Reloads leave both stacks untouched. A new visit clears the back stack and, when history
		// is enabled, records the URL unless it is a Jump.aspx address under the API base URL.
		if (!isReload) {
			ContentShowView.getBackStack(this.view).clear();
			if (ContentShowView.isHistoryEnabled(this.view) && !((url.indexOf("Jump.aspx?") >= 0 && url.startsWith(ApiRequestParams.resolveApiUrl(view.getContext(), ""))))) {
				ContentShowView.getHistory(this.view).push(new HistoryEntry(url, false, true));
			}
		}
	}
	
	@Override
	public final void onPageFinished(WebView webview, String url) {
		AppLog.logDebug("ZhuiDebug", "onPageFinished");
	    // Network images are allowed again once the page has finished loading.
	    webview.getSettings().setBlockNetworkImage(false);
	    webview.getSettings().setLoadsImagesAutomatically(true);
		// The forward button gets its locked icon only when the back stack holds at most one entry
		// and the WebView cannot go forward.
		if (ContentShowView.getBackStack(view).size() <= 1&& !ContentShowView.getWebView(view).canGoForward()) {
			ContentShowView.getForwardButton(view)
				.setImageResource(R.drawable.button_icon_browserforward_lock);
		} else {
			ContentShowView.getForwardButton(view)
				.setImageResource(R.drawable.button_icon_browserforward);
		}
		new PageLoadTask(
				ContentShowView.getActivity(view), url, 0).execute(new Object[0]);
		super.onPageFinished(webview, url);
	} 
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url)
	{
		ParsedUrl parsedUrl = AppLog.handleUrl(
				ContentShowView.getActivity(view), url);
		// Whether history is enabled is set for every URL, before its type is checked.
		ContentShowView.setHistoryEnabled(view, parsedUrl.loadInWebView);
		// The title and image URL override the nav and refresh only when non-empty. The view's
		// load task then runs on a new thread while the scroll-to-top toast is posted.
		if (parsedUrl.isTask) {
			// execute task
			if (!parsedUrl.title.equals("")) {
				ContentShowView.setNav(view, parsedUrl.title);
			}
			if (!parsedUrl.imageUrl.equals("")) {
				ContentShowView.setRefresh(view, parsedUrl.imageUrl);
			}
			(new Thread(view.loadTask)).start();
			ContentShowView.getHandler(view).post(new LoadSuccessTask(this));
		} else if (parsedUrl.type == ActionType.ACTION) {
			// The action value is parsed as an index into pageInfo.items: "2" launches the third
			// item only if at least three exist, and otherwise nothing happens.
			if(pageInfo.items.size() > Integer.parseInt(parsedUrl.actionValue)) {
				ActionItem item = pageInfo.items.get(Integer.parseInt(parsedUrl.actionValue));
				ActionLauncher.launch(ContentShowView.getActivity(view), item, null);
			}
		} else if(parsedUrl.loadInWebView) {
			// A non-empty link URL is loaded in place of the original. Otherwise, returning false
			// lets the WebView load the URL itself.
			if (!parsedUrl.linkUrl.equals("")) {
				webview.loadUrl(parsedUrl.linkUrl);
				return true;
			}
			super.shouldOverrideUrlLoading(webview, url);
			return false;
		} else if (parsedUrl.type == ActionType.ACTIONGROUP) {
			int index = Integer.parseInt(parsedUrl.actionValue);
			AppLog.handleActionUrl(ContentShowView.getActivity(view), "actionitems:" + index);
		}
		// Returning true tells the WebView this URL was handled here, so it does not load it.
		return true;
	}
}
