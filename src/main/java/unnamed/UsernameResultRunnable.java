/*
 * Posted to the UI thread with the server's message text. It shows the text unchanged as a long
 * toast on the activity reached through the task's listener and its owner.
 */
package unnamed;

import android.widget.Toast;

/**
 * Toast of the server's answer to a user name change, success or failure.
 */
final class UsernameResultRunnable implements Runnable {
	private UsernameChangeTask task;
	private String message;

	UsernameResultRunnable(UsernameChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
