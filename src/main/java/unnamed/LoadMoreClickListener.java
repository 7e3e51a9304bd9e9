/*
 * Handles taps on the see-more row. It shows the progress dialog, then runs the page's load
 * runnable on a new background thread.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.WeiboDetailPageView;

final class LoadMoreClickListener implements View.OnClickListener
{
	private CommentListAdapter adapter;

	LoadMoreClickListener(CommentListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		WeiboDetailPageView.getProgressDialog(adapter.pageView).show();

		new Thread(WeiboDetailPageView.getLoadRunnable(adapter.pageView)).start();
	}
}
