/*
 * Makes sure the first load starts even when no location fix arrives.
 */
package unnamed;

import norrinix.client1729098.main;

/**
 * Posted by main when it starts listening for a location: starts the first load without a fix if
 * none has started it yet.
 */
public final class LocationTimeoutRunnable implements Runnable {
	private main activity;

	public LocationTimeoutRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (main.getZidItems(activity) == null && !main.isLoading(activity)) {
			// The loading flag is set before the thread starts, so a second run of this check
			// finds it set and starts no second load.
			main.setLoading(activity, true);
			new Thread(main.getLoadTask(activity)).start();
		}
	}
}
