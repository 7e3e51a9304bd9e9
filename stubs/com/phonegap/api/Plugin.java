package com.phonegap.api;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

/**
 * Stand-in for PhoneGap's Plugin base class: a native service a page can call, given its
 * activity ({@code ctx}) and asked about each URL the page opens.
 */
public abstract class Plugin {
	public CordovaInterface ctx;

	public void setContext(CordovaInterface ctx) {
		this.ctx = ctx;
	}

	public boolean onOverrideUrlLoading(String url) {
		return false;
	}

	public abstract PluginResult execute(String action, JSONArray args, String callbackId);
}
