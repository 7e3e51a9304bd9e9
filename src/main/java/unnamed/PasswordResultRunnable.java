/*
 * Shows the server's message in a long toast on the activity reached through task.listener.owner;
 * post it to the UI thread, as toasts need one.
 */
package unnamed;

import android.widget.Toast;

/**
 * Toast of the server's answer to a password change, success or failure.
 */
final class PasswordResultRunnable implements Runnable {
	private PasswordChangeTask task;
	private String message;

	PasswordResultRunnable(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
