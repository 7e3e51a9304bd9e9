/*
 * Posted by ModulePageLoadTask when the fetched status reports failure; it hands that LoadResult
 * to the view's renderResult.
 */
package unnamed;

import norrinix.client1729098.view.ModulePageView;

final class ModulePageLoadSuccessTask implements Runnable {
	private ModulePageLoadTask task;
	private LoadResult result;
	
	ModulePageLoadSuccessTask(ModulePageLoadTask task, LoadResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		task.view.renderResult(ModulePageView.getActivity(task.view), result);
	}
}
