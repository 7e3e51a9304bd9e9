/*
 * Starts a RegisterTask for the loader's activity each time it runs, registering without asking
 * the user.
 */
package unnamed;

/**
 * Silent auto-registration at start, posted to main's handler when no login is stored and the app
 * is built with AutoReg.
 */
final class AutoRegRunnable implements Runnable {
	private StartupLoader loader;

	AutoRegRunnable(StartupLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		new RegisterTask(loader.activity).execute();
	}
}
