/*
 * Runs on the page's handler after the forward tab is tapped. It recolors both tab labels so the
 * forward tab looks selected and puts the forward list in the list view. It then dismisses the
 * progress dialog and records tab 2 as current.
 */
package unnamed;

import norrinix.client1729098.R;
import norrinix.client1729098.view.WeiboDetailPageView;

final class ForwardTabRunnable implements Runnable
{
	private ForwardCountClickListener outer;

	ForwardTabRunnable(ForwardCountClickListener outer)
	{
		this.outer = outer;
	}

	public final void run()
	{
		WeiboDetailPageView.getForwardTabView(outer.outer.pageView).setTextColor(outer.outer.pageView.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageView.getCommentTabView(outer.outer.pageView).setTextColor(outer.outer.pageView.getResources().getColor(R.color.listsummarycolor));

		// The adapter is built once, from the payload. Later switches reuse it, so the see-more
		// row is appended only once.
		if (WeiboDetailPageView.getForwardAdapter(outer.outer.pageView) == null)
		{
			// With no forwards, the list is emptied, so no rows of the other tab stay.
			if (outer.outer.payload.forwards != null && outer.outer.payload.forwards.items.size() > 0)
			{
				WeiboDetailPageView.setForwardAdapter(outer.outer.pageView, new CommentListAdapter(outer.outer.pageView, outer.outer.activity, outer.outer.payload.forwards.items));

				if (outer.outer.payload.forwards.moreItems != null)
				{
					// The page keeps one more-link for both tabs, and it is set here only when
					// this adapter is first built.
					WeiboDetailPageView.getForwardAdapter(outer.outer.pageView).comments.add(new SeeMoreItem(WeiboDetailPageView.getActivity(outer.outer.pageView).getString(R.string.seemore)));

					WeiboDetailPageView.setMoreLink(outer.outer.pageView, outer.outer.payload.forwards.moreItems);
				}

				WeiboDetailPageView.getListView(outer.outer.pageView).setAdapter(WeiboDetailPageView.getForwardAdapter(outer.outer.pageView));
			}
			else
			{
				WeiboDetailPageView.getListView(outer.outer.pageView).setAdapter(null);
			}
		}
		else
		{
			WeiboDetailPageView.getListView(outer.outer.pageView).setAdapter(WeiboDetailPageView.getForwardAdapter(outer.outer.pageView));
		}

		// These run last, so the dialog stays up and the tab stays unchanged until the list has
		// been swapped.
		WeiboDetailPageView.getProgressDialog(outer.outer.pageView).dismiss();

		WeiboDetailPageView.setCurrentTab(outer.outer.pageView, (byte) 2);
	}
}
