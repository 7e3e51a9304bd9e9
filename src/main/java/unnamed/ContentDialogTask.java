/*
 * Wraps a prepared AlertDialog.Builder so the dialog can be posted and shown later; run creates
 * the dialog and shows it.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.view.ContentShowView;

public final class ContentDialogTask implements Runnable {
	private AlertDialog.Builder builder;
	
	public ContentDialogTask(ContentShowView view, AlertDialog.Builder builder) {
		this.builder = builder;
	}
	
	@Override
	public final void run() {
		builder.create().show();
	}
}
