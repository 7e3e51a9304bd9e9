/*
 * Runnable that shows a module page load failure with the exception's message. Retry and close
 * listeners hold this task so they can reach the load task and its view.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ModulePageView;

final class ModulePageLoadErrorTask implements Runnable {
	final ModulePageLoadTask task;
	private Exception error;
	
	ModulePageLoadErrorTask(ModulePageLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(task.view))
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)
		.setMessage(error.getMessage())
		.setPositiveButton(R.string.retry, new ModulePageRetryListener(this))
		.setNegativeButton(R.string.closeapp, new ModulePageCloseListener(this))
		.show();
	}
}
