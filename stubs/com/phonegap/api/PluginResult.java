package com.phonegap.api;

/**
 * Stand-in for PhoneGap's compatibility PluginResult: Cordova's result under the old name.
 */
public class PluginResult extends org.apache.cordova.api.PluginResult {
	public PluginResult(Status status, String message) {
		super(status, message);
	}
}
