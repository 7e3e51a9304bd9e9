/*
 * Dismisses the dialog it is attached to and does nothing more, so the shake page keeps its state.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the shake page's load-failure prompt: only closes it, the page stays.
 */
final class CShakeViewDialogCloseListener implements DialogInterface.OnClickListener {
	private CShakeViewErrorDialog errorDialog;

	CShakeViewDialogCloseListener(CShakeViewErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
