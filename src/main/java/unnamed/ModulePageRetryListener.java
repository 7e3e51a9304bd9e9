/*
 * Retry button of the module page error dialog: it shows the progress dialog again and reruns the
 * load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.ModulePageView;

final class ModulePageRetryListener implements DialogInterface.OnClickListener {
	private ModulePageLoadErrorTask task;
	
	ModulePageRetryListener(ModulePageLoadErrorTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(task.task.view).show();
		(new Thread(ModulePageView.getLoadTask(task.task.view))).start();
	}
}
