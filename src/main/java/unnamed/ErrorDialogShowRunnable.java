/*
 * Shows an error on the UI thread. When the status carries actions, the message becomes the title
 * above a list of those action titles, and a choice is handed to ActionChoiceListener. Otherwise a
 * plain prompt shows the message. Close is always present.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import norrinix.client1729098.R;

/**
 * The error dialog of ActionLauncher.showError, shown on the UI thread: the message with Close,
 * and the status's actions as choices when it has any.
 */
final class ErrorDialogShowRunnable implements Runnable {
	private Activity activity;
	private String message;
	private LoadResult status;

	ErrorDialogShowRunnable(Activity activity, String message, LoadResult status) {
		this.activity = activity;
		this.message = message;
		this.status = status;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32);
		// A null status and an empty action list both fall through to the plain message.
		if (status != null && status.items.size() > 0) {
			// The message is placed in the title because an AlertDialog that has a message does
			// not show an item list.
			builder.setTitle(message).setItems(ActionLauncher.titles(status.items), new ActionChoiceListener(activity, status.items, null));
		} else {
			builder.setTitle(R.string.prompt).setMessage(message);
		}
		// The null listener means Close only dismisses the dialog.
		builder.setNegativeButton(R.string.close, null).show();
	}
}
