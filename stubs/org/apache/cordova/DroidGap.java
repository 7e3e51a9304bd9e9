package org.apache.cordova;

import android.app.Activity;
import android.content.Context;

import org.apache.cordova.api.CordovaInterface;

/**
 * Stand-in for Cordova's DroidGap: an Activity showing one WebView, {@code appView}, whose
 * plugin manager is asked about every URL the page tries to open.
 */
public class DroidGap extends Activity implements CordovaInterface {
	protected CordovaWebView appView;

	public void init() {
		appView = new CordovaWebView(this, this);
		appView.getSettings().setJavaScriptEnabled(true);
		appView.getSettings().setDomStorageEnabled(true);
		appView.getSettings().setAllowFileAccess(true);
		appView.setWebViewClient(new CordovaWebViewClient(appView));
		setContentView(appView);
	}

	public void loadUrl(String url) {
		if (appView == null)
			init();
		// Unlike Cordova's DroidGap, this one handles no splash screen or load timeout; the URL is
		// loaded at once.
		appView.loadUrl(url);
	}

	public Context getContext() {
		return this;
	}
}
