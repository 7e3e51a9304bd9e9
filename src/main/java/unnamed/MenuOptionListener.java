/*
 * Each click starts a fresh thread running UpdateCheckTask, handed this listener; repeated clicks
 * start repeated checks.
 */
package unnamed;

import android.view.View;

/**
 * "Update software" row of the options list: checks for a new version on a worker thread.
 */
final class MenuOptionListener implements View.OnClickListener {
	final OptionAdapter host;

	MenuOptionListener(OptionAdapter host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
