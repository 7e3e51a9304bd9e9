/*
 * Reaches the activity through task.listener.owner and shows the exception's message in a long
 * toast; it must be run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

/**
 * Toast of a password change that failed with an exception.
 */
final class PasswordErrorRunnable implements Runnable {
	private PasswordChangeTask task;
	private Exception error;

	PasswordErrorRunnable(PasswordChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
