/*
 * Close button of the module page error dialog: it finishes the activity of the view reached
 * through the error task.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.ModulePageView;

final class ModulePageCloseListener implements DialogInterface.OnClickListener {
	private ModulePageLoadErrorTask task;
	
	ModulePageCloseListener(ModulePageLoadErrorTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(task.task.view).finish();
	}
}
