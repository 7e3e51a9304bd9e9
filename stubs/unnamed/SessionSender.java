package unnamed;

import android.util.Log;

/**
 * Stand-in for the sender thread of the analytics agent of AnalyticsType "2" (outside code). It
 * sends nothing; it only logs that it ran.
 */
public final class SessionSender extends Thread {
	private final boolean exiting;

	public SessionSender(boolean exiting) {
		this.exiting = exiting;
	}

	@Override
	public void run() {
		Log.d("CNZZ", "session send skipped, exiting=" + exiting);
	}
}
