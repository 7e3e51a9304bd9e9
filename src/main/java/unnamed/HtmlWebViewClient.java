/*
 * Web view client for the HTML activity. It cancels any page load that hits an SSL error and
 * reports other load errors as a toast through the activity's handler. It records visited URLs in
 * the activity's history. When a page finishes, it sets the title, syncs cookies and starts a
 * PageLoadTask. Link clicks are routed through AppLog.handleUrl.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import norrinix.client1729098.HtmlModeActivity;
import norrinix.client1729098.R;

public final class HtmlWebViewClient extends WebViewClient
{
	public HtmlWebViewClient(HtmlModeActivity activity)
	{
		this.hostActivity = activity;
	}

	final HtmlModeActivity hostActivity;

	@Override
	public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView webView, int errorCode,String description, String failingUrl)
	{
		// The error is posted to the activity's handler rather than shown directly, so the toast
		// runs on that handler's thread.
		this.hostActivity.handler.post(new ErrorToastRunnable(this,description));
	}
	
	@Override
	public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload)
	{
		// jump pages on the own server are not recorded
		if ((url.indexOf("Jump.aspx?") >= 0) && (url.startsWith(ApiRequestParams.resolveApiUrl(webView.getContext(), ""))))
		{
		}
		else
		{
			this.hostActivity.history.push(new HistoryEntry(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView webView, String url)
	{
		// Network images are unblocked once the page has finished loading.
		webView.getSettings().setBlockNetworkImage(false);
		// A custom title from webModeInfo takes precedence. Otherwise the page title is shown,
		// parsed as HTML, or the app name if the page has no title. The title field then receives
		// the raw title, which may be null.
		if(!this.hostActivity.webModeInfo.hasCustomTitle)
		{
			if (webView.getTitle() != null)
			{
				String title = webView.getTitle();
				this.hostActivity.setTitle(Html.fromHtml(title));
			}
			else
			{
				this.hostActivity.setTitle(R.string.app_name);
			}
			this.hostActivity.title = webView.getTitle();
		}
		CookieSyncManager.getInstance().sync();
		new PageLoadTask(this.hostActivity, url, 0).execute(new Object[0]);
		super.onPageFinished(webView, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url)
	{
		boolean handled = true;
		// Returning true stops the WebView from loading the URL. Only a result marked
		// loadInWebView lets it load. An action-group result is passed back to handleUrl as an
		// actionitems: URL that carries the parsed group number.
		ParsedUrl parsedUrl = AppLog.handleUrl(this.hostActivity, url);
		if(parsedUrl.loadInWebView)
		{
			super.shouldOverrideUrlLoading(webView, url);
			handled = false;
		}
		else if(parsedUrl.type == ActionType.ACTIONGROUP)
		{
			int groupIndex = Integer.parseInt(parsedUrl.actionValue);
			AppLog.handleUrl(this.hostActivity, "actionitems:" + groupIndex);
		}
		return handled;
	}

}
