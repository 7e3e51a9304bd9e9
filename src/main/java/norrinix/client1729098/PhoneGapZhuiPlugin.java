/*
 * A Cordova plugin that logs its construction, hands each URL load the web view attempts to
 * AppLog.handleActionUrl, and answers every execute call with an OK result and an empty message.
 */
package norrinix.client1729098;

import com.phonegap.api.Plugin;

import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

import unnamed.AppLog;
import unnamed.ActionType;
import unnamed.ParsedUrl;

/**
 * Plugin that routes every URL the web view tries to open through AppLog.
 */
public class PhoneGapZhuiPlugin extends Plugin {
	static String TAG = "PhoneGapZhuiPlugin";

	public PhoneGapZhuiPlugin() {
		AppLog.logError(TAG, "PhoneGapZhuiPlugin init");
	}

	@Override
	public boolean onOverrideUrlLoading(String url) {
		ParsedUrl parsedUrl = AppLog.handleActionUrl(this.ctx.getContext(), url);
		// An action group URL is handled a second time as "actionitems:" plus its id; for example,
		// "12" becomes "actionitems:12". A non-numeric value throws NumberFormatException.
		if (parsedUrl.type == ActionType.ACTIONGROUP) {
			int groupId = Integer.parseInt(parsedUrl.actionValue);
			AppLog.handleActionUrl(this.ctx.getContext(), "actionitems:"
					+ groupId);
		}
		// Returning true reports the URL as handled.
		return true;
	}

	@Override
	public PluginResult execute(String action, JSONArray args,
			String callbackId) {
		PluginResult.Status status = PluginResult.Status.OK;
		AppLog.logError(TAG, "org.apache.cordova.api.PluginResult execute");
		return new com.phonegap.api.PluginResult(status, "");
	}
}
