/*
 * Its onCancel is empty: cancelling only closes the dialog and sets off nothing else.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel listener of AppLog's progress dialog; nothing happens on cancel.
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {
	ProgressCancelListener() {
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
	}
}
