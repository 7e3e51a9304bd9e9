/*
 * Posted to the UI thread with the exception of a failed update check. It shows the exception's
 * message as a long toast on the activity reached through the task's host chain.
 */
package unnamed;

import android.widget.Toast;

/**
 * Toast of an update check that failed with an exception.
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(task.host.host.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
