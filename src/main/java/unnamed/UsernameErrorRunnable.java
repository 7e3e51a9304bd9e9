/*
 * Posted to the UI thread with the exception of a failed user name change. It shows the
 * exception's message as a long toast on the activity reached through the task's listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * Toast of a user name change that failed with an exception.
 */
final class UsernameErrorRunnable implements Runnable {
	private UsernameChangeTask task;
	private Exception error;

	UsernameErrorRunnable(UsernameChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
