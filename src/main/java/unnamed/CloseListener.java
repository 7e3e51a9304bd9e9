/*
 * Keeps the ShareActivity it was made for and finishes it on click, so closing the result message
 * also leaves the share screen.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.ShareActivity;

/**
 * Close button of ShareActivity's result message: closes the share screen.
 */
public final class CloseListener implements DialogInterface.OnClickListener {
	private ShareActivity activity;

	public CloseListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
