package unnamed;

import android.content.Context;

/**
 * Stand-in for the session state of the analytics agent of AnalyticsType "2" (outside code).
 */
public final class SessionState {
	public static boolean initialized;
	public static long startTime;
	public static Context appContext;
	public static boolean exited;

	private SessionState() {
	}
}
