/*
 * Close button of the content load-error dialog: it reaches the content view through the error
 * task and its loader, then finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.ContentShowView;

final class ContentErrorCloseListener implements DialogInterface.OnClickListener {
	private ContentErrorTask task;
	
	ContentErrorCloseListener(ContentErrorTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ContentShowView.getActivity(task.task.view).finish();
	}
}
