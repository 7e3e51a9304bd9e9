/*
 * Fetches a module page and routes the outcome. The fetched page is stored on the view; a failed
 * status is posted as a render task, and success shows the page.
 */
package unnamed;

import norrinix.client1729098.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
	final ModulePageView view;
	
	public ModulePageLoadTask(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			// The loading flag keeps a second run from fetching while one is in progress.
			if (!ModulePageView.isLoading(view)) {
				ModulePageView.setLoading(view, true);
				
				ModulePageView.setModulePage(view, AppLog.fetchDynaPage(ModulePageView.getActivity(view),
						ModulePageView.getPageId(view),
						ModulePageView.getActionParam(view)));
				
				if (!ModulePageView.getModulePage(view).status.success) {
					LoadResult result = ModulePageView.getModulePage(view).status;
					ModulePageView.getHandler(view).post(new ModulePageLoadSuccessTask(this, result));
				} else {
					ModulePageView.showPage(view);
					ModulePageView.getProgressDialog(view).dismiss();
				};
			};
		} catch (Exception e) {
			e.printStackTrace();
			// Clearing the loading flag lets a retry pass the guard; the error dialog is posted
			// through the view's handler.
			ModulePageView.setLoading(view, false);
			ModulePageView.getProgressDialog(view).dismiss();
			ModulePageView.getHandler(view).post(new ModulePageLoadErrorTask(this, e));
		};
	}
}
