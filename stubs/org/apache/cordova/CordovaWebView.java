package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginManager;

/**
 * Stand-in for Cordova's web view: a WebView with the plugin manager of its activity.
 */
public class CordovaWebView extends WebView {
	public PluginManager pluginManager;

	public CordovaWebView(Context context, CordovaInterface ctx) {
		super(context);
		// Unlike Cordova's web view, whose constructor also sets up the view's settings, this one
		// leaves that to DroidGap.init.
		pluginManager = new PluginManager(ctx);
	}
}
