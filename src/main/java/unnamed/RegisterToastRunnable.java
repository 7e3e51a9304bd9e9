/*
 * Shows its message as a long toast; build it on the worker thread and hand it to runOnUiThread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast of a failed manual registration, shown on the UI thread.
 */
final class RegisterToastRunnable implements Runnable {
	private Context context;
	private String message;

	RegisterToastRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
