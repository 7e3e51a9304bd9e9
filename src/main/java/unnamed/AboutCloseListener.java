/*
 * A dialog click listener whose constructor ignores its owner and whose onClick does nothing.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the About dialog; it only dismisses.
 */
final class AboutCloseListener implements DialogInterface.OnClickListener {
	AboutCloseListener(AboutDialogListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
