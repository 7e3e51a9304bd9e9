package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the page hooks of the analytics agent of AnalyticsType "2" (outside code). It
 * sends nothing; it only logs the calls.
 */
public final class TrackingAgent {
	private TrackingAgent() {
	}

	public static void onCreate(Activity activity) {
		Log.d("CNZZ", "onCreate " + activity.getClass().getSimpleName());
	}

	public static void onPause(Activity activity) {
		Log.d("CNZZ", "onPause " + activity.getClass().getSimpleName());
	}

	public static void onResume(Activity activity) {
		Log.d("CNZZ", "onResume " + activity.getClass().getSimpleName());
	}
}
