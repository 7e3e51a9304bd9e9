/*
 * One empty callback serves two dialog tasks through two constructors. Neither owner is stored, so
 * pressing the button changes no state.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Not-now button of the update and notice dialogs. It only dismisses; the notice is not marked
 * as read, so it comes again on a later day.
 */
final class UpdateCancelListener implements DialogInterface.OnClickListener {
	UpdateCancelListener(UpdateDialogTask owner) {
	}

	UpdateCancelListener(UpdateDialogTask2 owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
