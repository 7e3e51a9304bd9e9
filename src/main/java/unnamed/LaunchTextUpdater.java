/*
 * Posted first by StartupLoader, it sets the first loading message in the launch text view through
 * main's handler.
 */
package unnamed;

import android.widget.TextView;

import norrinix.client1729098.R;

final class LaunchTextUpdater implements Runnable {
	private StartupLoader loader;
	
	LaunchTextUpdater(StartupLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		((TextView) loader.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring1);
	}
}
