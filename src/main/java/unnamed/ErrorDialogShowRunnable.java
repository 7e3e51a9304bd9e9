package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import norrinix.client1729098.R;

/**
 * The error dialog of ActionLauncher.showError, shown on the UI thread.
 */
final class ErrorDialogShowRunnable implements Runnable {
	private Activity activity;
	private String message;

	ErrorDialogShowRunnable(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(message).setNegativeButton(R.string.close, null).show();
	}
}
