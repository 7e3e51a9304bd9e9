package unnamed;

import android.util.Log;

/**
 * Stand-in for the event queue of the analytics agent of AnalyticsType "2" (outside code). Events
 * are logged and go nowhere.
 */
public final class EventQueue {
	private static final EventQueue instance = new EventQueue();

	private EventQueue() {
	}

	public static EventQueue getInstance() {
		return instance;
	}

	public void enqueue(int type, int a, int b, String json) {
		Log.d("CNZZ", "event " + type + "," + a + "," + b + " " + json);
	}

	/**
	 * Nothing is held back, so the queue is never busy sending.
	 */
	public boolean isBusy() {
		return false;
	}
}
