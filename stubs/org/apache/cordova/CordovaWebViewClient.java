package org.apache.cordova;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for Cordova's web view client: a URL the page opens is loaded only when no plugin
 * takes it.
 */
public class CordovaWebViewClient extends WebViewClient {
	private final CordovaWebView appView;

	public CordovaWebViewClient(CordovaWebView appView) {
		this.appView = appView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Unlike Cordova's client, this one does not send URLs such as tel: or mailto: on to other
		// apps.
		return appView.pluginManager.onOverrideUrlLoading(url);
	}
}
