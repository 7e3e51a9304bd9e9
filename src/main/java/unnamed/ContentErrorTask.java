/*
 * Runnable that reports a content load failure with the exception's message. It shows a dialog
 * whose retry and close buttons get listeners holding this task, through which they reach the
 * loader and its view.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ContentShowView;

final class ContentErrorTask implements Runnable {
	final ContentShowViewHtmlLoader task;
	private Exception error;
	
	ContentErrorTask(ContentShowViewHtmlLoader task, Exception error) {
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(ContentShowView.getActivity(task.view))
			.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry, new ContentErrorRetryListener(this))
			.setNegativeButton(R.string.close, new ContentErrorCloseListener(this))
			.show();
		} catch (Exception e) {
			// If building or showing the dialog throws, the same message appears as a long toast
			// instead.
			Toast.makeText(ContentShowView.getActivity(task.view), error.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
