/*
 * Cancel handler for the file confirmation; it does nothing, so the file list stays open.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the file confirmation: the list stays open.
 */
final class FileCancelListener implements DialogInterface.OnClickListener {
	FileCancelListener(ItemClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
