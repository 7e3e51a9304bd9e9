/*
 * Switches the weibo detail page to the comment tab when the comment count label is tapped.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.WeiboDetailPageView;

final class CommentCountClickListener implements View.OnClickListener
{
	final WeiboDetailUpdater outer;

	CommentCountClickListener(WeiboDetailUpdater outer)
	{
		this.outer = outer;
	}

	public final void onClick(View view)
	{
		// 1 is the comment list tab
		if (WeiboDetailPageView.getCurrentTab(outer.pageView) != 1)
		{
			// Shows the progress dialog first, then posts CommentTabRunnable with a 500 ms delay
			// to swap the list and dismiss it; a tap while tab 1 is already current does nothing.
			WeiboDetailPageView.getProgressDialog(outer.pageView).show();

			WeiboDetailPageView.getHandler(outer.pageView).postDelayed(new CommentTabRunnable(this), 500L);
		}
	}
}
