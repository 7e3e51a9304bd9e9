/*
 * Dialog button handler that finishes the activity of the list view whose load failed, reached
 * through the error dialog's load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CListFullView;

final class CloseClickListener2 implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable errorDialog;
	
	CloseClickListener2(LoadErrorDialogRunnable dialogRunnable) {
		this.errorDialog = dialogRunnable;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListFullView.getContext(this.errorDialog.loadRunnable.view).finish();
	}
}
