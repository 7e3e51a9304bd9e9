/*
 * WebViewClient for a module page. It sends mailto, geo and tel links to external apps and
 * resolves other links through AppLog.handleUrl. When a page finishes it re-enables images, clears
 * the loading flag and starts a PageLoadTask.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import norrinix.client1729098.view.ModulePageView;

public final class ModulePageWebClient extends WebViewClient {
	private ModulePageView view;

	public ModulePageWebClient(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppLog.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Any SSL error cancels the load.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		AppLog.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// In these methods view is the WebView argument, while this.view is the module page.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
		(new PageLoadTask(ModulePageView.getActivity(this.view), url,
				0)).execute(new Object[0]);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = false;
		// For these schemes, returning true stops the WebView from loading the URL.
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			ModulePageView.getActivity(this.view).startActivity(intent);
			result = true;
		} else {
			ParsedUrl parsedUrl = AppLog.handleUrl(
					ModulePageView.getActivity(this.view), url);
			// Returning false lets the WebView load the URL itself.
			if (parsedUrl.loadInWebView) {
				super.shouldOverrideUrlLoading(view, url);
				result = false;
			} else {
				if (parsedUrl.type == ActionType.ACTIONGROUP) {
					// The group id is parsed and rebuilt, so "007" becomes "actionitems:7"; a
					// non-numeric value throws NumberFormatException.
					int groupId = Integer.parseInt(parsedUrl.actionValue);
					AppLog.handleUrl(
							ModulePageView.getActivity(this.view),
							(new StringBuilder("actionitems:")).append(groupId)
									.toString());
					result = true;
				} else {
					result = true;
				}
			}
		}
		return result;
	}
}
