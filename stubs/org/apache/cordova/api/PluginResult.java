package org.apache.cordova.api;

/**
 * Stand-in for Cordova's PluginResult: the status and message a plugin answers a call with.
 */
public class PluginResult {
	/**
	 * Cordova's Status has more values than these three.
	 */
	public enum Status {
		NO_RESULT, OK, ERROR
	}

	private final Status status;
	private final String message;

	public PluginResult(Status status, String message) {
		this.status = status;
		this.message = message;
	}
}
