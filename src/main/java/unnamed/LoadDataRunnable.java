/*
 * Runs off the UI thread. It stores the fetched list page on the view, then posts
 * RefreshListRunnable on success or ApplyResultRunnable on failure. The progress dialog is
 * dismissed here on failure or on an exception; on success, RefreshListRunnable dismisses it.
 */
package unnamed;

import norrinix.client1729098.view.WeiboDetailPageView;

/**
 * Background load of one page of forwards (mode 1) or comments (mode 2). Results go to the UI thread
 * through the handler.
 */
public final class LoadDataRunnable implements Runnable
{
	final WeiboDetailPageView view;

	public LoadDataRunnable(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// The page number passed depends on the mode; any other mode leaves the previously
			// stored list page in place, and that page is then checked below.
			switch (WeiboDetailPageView.getMode(view)) {
			case 1:
				WeiboDetailPageView.setListPage(view, AppLog.fetchListPageSimple(
						WeiboDetailPageView.getActivity(view),
						WeiboDetailPageView.getMoreLink(view),
						WeiboDetailPageView.getForwardPage(view), false));
				break;
			case 2:
				WeiboDetailPageView.setListPage(view, AppLog.fetchListPageSimple(
						WeiboDetailPageView.getActivity(view),
						WeiboDetailPageView.getMoreLink(view),
						WeiboDetailPageView.getCommentPage(view), false));
				break;
			default:
				break;
			}
			if (!WeiboDetailPageView.getListPage(view).result.success) {
				LoadResult result = WeiboDetailPageView.getListPage(view).result;
				WeiboDetailPageView.getHandler(view).post(
						new ApplyResultRunnable(this,result));
				WeiboDetailPageView.getProgressDialog(view).dismiss();
			} else
				WeiboDetailPageView.getHandler(view).post(new RefreshListRunnable(this));
		}
		catch (Exception e) {
			// Any exception, including a null list page, is printed, and the dialog is dismissed
			// so it does not stay on screen.
			e.printStackTrace();
			WeiboDetailPageView.getProgressDialog(view).dismiss();
		}
	}
}
