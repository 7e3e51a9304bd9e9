/*
 * Loads one page for a CListFullView off the UI thread. It marks the view loading, fetches the
 * page for the current page number and force flag, and stores the result. A failed status or a
 * thrown exception is shown on the UI thread through the view's handler; success goes to showPage.
 */
package unnamed;

import norrinix.client1729098.view.CListFullView;

public final class ListLoadRunnable implements Runnable {
	final CListFullView view;
	
	public ListLoadRunnable(CListFullView fullView) {
		this.view = fullView;
	}
	
	@Override
	public final void run() {
		CListFullView.setLoading(this.view, true);
		try {
			CListFullView.setLoadResult(this.view, AppLog.fetchListPage(CListFullView.getContext(this.view), CListFullView.getActionItem(this.view),
					"", CListFullView.getPage(this.view), 0, CListFullView.isForceRequest(this.view)));
			// The force flag covers one fetch. If the fetch throws, this line is skipped and the
			// flag stays set for a retry.
			CListFullView.setForceRequest(this.view, false);
			if (!CListFullView.getLoadResult(this.view).status.success) {
				final LoadResult result = CListFullView.getLoadResult(this.view).status;
				final String text = CListFullView.getLoadResult(this.view).status.message;
				CListFullView.getHandler(this.view).post(new ListResultPostRunnable(this, result, text));
			} else {
				CListFullView.showPage(this.view);
			}
		} catch (Exception e) {
			CListFullView.setLoading(this.view, false);
			CListFullView.getHandler(this.view).post(new LoadErrorDialogRunnable(this, e));
		}
	
	}
}
