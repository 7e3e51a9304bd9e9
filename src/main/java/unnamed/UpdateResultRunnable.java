/*
 * Posted to the UI thread with a parsed UpdateResponse. It shows only the header's message, as a
 * long toast, through the activity reached from the task's host chain.
 */
package unnamed;

import android.widget.Toast;

/**
 * Toast of the update check's reply when there is no update (e.g. already the newest version).
 */
final class UpdateResultRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateResponse response;

	UpdateResultRunnable(UpdateCheckTask task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		Toast.makeText(task.host.host.activity, response.header.message, Toast.LENGTH_LONG).show();
	}
}
