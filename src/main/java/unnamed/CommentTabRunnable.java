/*
 * Runs on the page's handler after the comment tab is tapped. It recolors both tab labels so the
 * comment tab looks selected and puts the comment list in the list view. It then dismisses the
 * progress dialog and records tab 1 as current.
 */
package unnamed;

import norrinix.client1729098.R;
import norrinix.client1729098.view.WeiboDetailPageView;

final class CommentTabRunnable implements Runnable
{
	private CommentCountClickListener outer;

	CommentTabRunnable(CommentCountClickListener outer)
	{
		this.outer = outer;
	}

	public final void run()
	{
		WeiboDetailPageView.getCommentTabView(outer.outer.pageView).setTextColor(outer.outer.pageView.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageView.getForwardTabView(outer.outer.pageView).setTextColor(outer.outer.pageView.getResources().getColor(R.color.listsummarycolor));

		// The adapter is built once, from the payload. Later switches reuse it, so the see-more
		// row is appended only once.
		if (WeiboDetailPageView.getCommentAdapter(outer.outer.pageView) == null)
		{
			// With no comments, the list is emptied, so no rows of the other tab stay.
			if (outer.outer.payload.comments != null && outer.outer.payload.comments.items.size() > 0)
			{
				WeiboDetailPageView.setCommentAdapter(outer.outer.pageView, new CommentListAdapter(outer.outer.pageView, outer.outer.activity, outer.outer.payload.comments.items));

				if (outer.outer.payload.comments.moreItems != null)
				{
					// The page keeps one more-link for both tabs, and it is set here only when
					// this adapter is first built.
					WeiboDetailPageView.getCommentAdapter(outer.outer.pageView).comments.add(new SeeMoreItem(WeiboDetailPageView.getActivity(outer.outer.pageView).getString(R.string.seemore)));

					WeiboDetailPageView.setMoreLink(outer.outer.pageView, outer.outer.payload.comments.moreItems);
				}

				WeiboDetailPageView.getListView(outer.outer.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(outer.outer.pageView));
			}
			else
			{
				WeiboDetailPageView.getListView(outer.outer.pageView).setAdapter(null);
			}
		}
		else
		{
			WeiboDetailPageView.getListView(outer.outer.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(outer.outer.pageView));
		}

		// These run last, so the dialog stays up and the tab stays unchanged until the list has
		// been swapped.
		WeiboDetailPageView.getProgressDialog(outer.outer.pageView).dismiss();

		WeiboDetailPageView.setCurrentTab(outer.outer.pageView, (byte) 1);
	}
}
