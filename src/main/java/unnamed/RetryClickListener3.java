/*
 * Retry button handler for the load error dialog. It starts the view's load runnable again on a
 * new thread, with the page number unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CListFullView;

final class RetryClickListener3 implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable errorDialog;
	
	RetryClickListener3(LoadErrorDialogRunnable dialogRunnable) {
		this.errorDialog = dialogRunnable;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListFullView.getLoadRunnable(this.errorDialog.loadRunnable.view)).start();
	}
}
