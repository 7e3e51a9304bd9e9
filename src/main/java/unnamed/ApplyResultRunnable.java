/*
 * Runs on the detail view's handler after LoadDataRunnable gets an unsuccessful page, and shows
 * the action dialog for that failed LoadResult in the view's activity.
 */
package unnamed;

import norrinix.client1729098.view.WeiboDetailPageView;

final class ApplyResultRunnable implements Runnable
{
	private LoadDataRunnable parent;
	private LoadResult result;
	ApplyResultRunnable(LoadDataRunnable parent,LoadResult result)
	{
		this.parent = parent;
		this.result = result;
	}
	@Override
	public final void run() {
		parent.view.showActionDialog(WeiboDetailPageView.getActivity(parent.view), result);
	}
}
