/*
 * Retry button of the content page's error dialog. It shows the page's progress dialog again, then
 * reruns the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.ContentShowView;

/**
 * Retry of the content page's load error: loads the page again.
 */
final class ContentErrorRetryListener implements DialogInterface.OnClickListener {
	private ContentErrorTask task;

	ContentErrorRetryListener(ContentErrorTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is shown first, on the UI thread, so that it is already visible when the
		// background load finishes and dismisses it.
		ContentShowView.getProgressDialog(task.task.view).show();
		new Thread(task.task.view.loadTask).start();
	}
}
