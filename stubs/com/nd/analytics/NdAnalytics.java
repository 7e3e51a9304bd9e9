package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the vendor analytics SDK (AnalyticsType "1"): session start and stop on every
 * screen. It sends nothing; it only logs the calls.
 */
public final class NdAnalytics {
	private NdAnalytics() {
	}

	public static void onStartSession(Context context) {
		Log.d("NdAnalytics", "onStartSession " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context) {
		Log.d("NdAnalytics", "onStopSession " + context.getClass().getSimpleName());
	}
}
