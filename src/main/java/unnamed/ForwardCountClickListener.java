/*
 * Switches the weibo detail page to the forward tab when the forward count label is tapped.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.WeiboDetailPageView;

final class ForwardCountClickListener implements View.OnClickListener
{
	final WeiboDetailUpdater outer;

	ForwardCountClickListener(WeiboDetailUpdater outer)
	{
		this.outer = outer;
	}

	public final void onClick(View view)
	{
		// 2 is the forward list tab
		if (WeiboDetailPageView.getCurrentTab(outer.pageView) != 2)
		{
			// Shows the progress dialog first, then posts ForwardTabRunnable with a 500 ms delay
			// to swap the list and dismiss it; a tap while tab 2 is already current does nothing.
			WeiboDetailPageView.getProgressDialog(outer.pageView).show();

			WeiboDetailPageView.getHandler(outer.pageView).postDelayed(new ForwardTabRunnable(this), 500L);
		}
	}
}
