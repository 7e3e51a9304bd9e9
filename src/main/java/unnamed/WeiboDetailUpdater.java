/*
 * Fills the weibo detail page from a loaded payload and wires its click listeners, then shows the
 * page's header HTML. Each listener it creates holds this updater to reach the page, payload and
 * activity. The status block fills author, text, a picture or retweet block, the summary and both
 * tab labels. Only the list of the current tab is bound here; the tab runnables build the other
 * tab's adapter from this same payload on the first switch.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.WeiboDetailPageView;

public final class WeiboDetailUpdater implements Runnable
{
	/**
	 * Shared with every listener created in run, and through the count listeners also with the tab
	 * runnables.
	 */
	final WeiboDetailPageView pageView;

	final WeiboPayload payload;

	final BaseActivity activity;

	public WeiboDetailUpdater(WeiboDetailPageView pageView, WeiboPayload payload, BaseActivity activity)
	{
		this.pageView = pageView;
		this.payload = payload;
		this.activity = activity;
	}

	public final void run()
	{
		// With a null payload nothing is filled or wired; only the header is shown, at the end.
		if (payload != null)
		{
			if (payload.status != null)
			{
				ListItem status = payload.status;

				// A null author skips avatar, name and the main text together, because the text
				// block is nested inside this check.
				if (status.author != null)
				{
					// An empty URL leaves the avatar view as it is and attaches no listener.
					if (!status.author.avatarUrl.equals(""))
					{
						// The avatar is requested as a square of 48 dip converted to pixels.
						int photoSize = DisplayUtil.dipToPx(activity, 48.0F);
						String vcardPhotoUrl = AppLog.buildSizedImageUrl(activity, status.author.avatarUrl, photoSize, photoSize);

						WeiboDetailPageView.getActivity(pageView).asyncHelper.loadImage(activity, vcardPhotoUrl, WeiboDetailPageView.getAvatarView(pageView), WeiboDetailPageView.getActivity(pageView).iconBitmap, 0, 0, null, 0);

						WeiboDetailPageView.getAvatarView(pageView).setOnClickListener(new WeiboAvatarClickListener(this, status));
					}

					if (!status.author.name.equals(""))
					{
						WeiboDetailPageView.getNameView(pageView).setText(status.author.name);

						WeiboDetailPageView.getNameView(pageView).setOnClickListener(new WeiboNameClickListener(this, status));
					}

					// A null or empty segment list leaves the content view unchanged here, unlike
					// the list rows, which hide it.
					if (status.segments != null && status.segments.size() != 0)
					{
						WeiboDetailPageView.setTextSegments(pageView, status.segments, WeiboDetailPageView.getContentView(pageView));
					}
				}

				// The status's own picture wins over a retweet: a status with both shows only its
				// picture and hides the retweet layout.
				if (status.picture != null && !status.picture.url.equals(""))
				{
					WeiboDetailPageView.getImageView(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.GONE);

					int pictureSize = DisplayUtil.dipToPx(activity, 150.0F);
					String imageUrl = AppLog.buildSizedImageUrl(activity, status.picture.url, pictureSize, pictureSize);

					WeiboDetailPageView.getActivity(pageView).asyncHelper.loadImage(activity, imageUrl, WeiboDetailPageView.getImageView(pageView), WeiboDetailPageView.getActivity(pageView).iconBitmap, 0, 0, null, 0);

					WeiboDetailPageView.getImageView(pageView).setOnClickListener(new WeiboImageClickListener(this, status));
				}
				else if (status.retweet == null)
				{
					WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.GONE);
					WeiboDetailPageView.getImageView(pageView).setVisibility(View.GONE);
				}
				else
				{
					WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getImageView(pageView).setVisibility(View.GONE);

					if (status.retweet != null)
					{
						ListItem retweet = status.retweet;

						// retweet.author must be non-null here, because its name is read directly.
						if (!retweet.author.name.equals(""))
						{
							WeiboDetailPageView.getRetweetNameView(pageView).setVisibility(View.VISIBLE);

							WeiboDetailPageView.getRetweetNameView(pageView).setText(retweet.author.name);

							WeiboDetailPageView.getRetweetNameView(pageView).setOnClickListener(new RetweetNameClickListener(this, retweet));
						}
						else
						{
							WeiboDetailPageView.getRetweetNameView(pageView).setVisibility(View.GONE);
						}

						if (retweet.segments != null && retweet.segments.size() != 0)
						{
							WeiboDetailPageView.getRetweetContentView(pageView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.setTextSegments(pageView, retweet.segments, WeiboDetailPageView.getRetweetContentView(pageView));
						}
						else
						{
							WeiboDetailPageView.getRetweetContentView(pageView).setVisibility(View.GONE);
						}

						// The retweet picture is requested as a 150 dip square, like the main
						// picture, and its listener opens the unsized URL.
						if (retweet.picture != null && !retweet.picture.url.equals(""))
						{
							WeiboDetailPageView.getRetweetImageView(pageView).setVisibility(View.VISIBLE);

							int pictureSize = DisplayUtil.dipToPx(activity, 150.0F);
							String imageUrl = AppLog.buildSizedImageUrl(activity, retweet.picture.url, pictureSize, pictureSize);

							WeiboDetailPageView.getActivity(pageView).asyncHelper.loadImage(activity, imageUrl, WeiboDetailPageView.getRetweetImageView(pageView), WeiboDetailPageView.getActivity(pageView).iconBitmap, 0, 0, null, 0);

							WeiboDetailPageView.getRetweetImageView(pageView).setOnClickListener(new RetweetImageClickListener(this, retweet));
						}
						else
						{
							WeiboDetailPageView.getRetweetImageView(pageView).setVisibility(View.GONE);
						}

						// Count labels append the number straight after the string with no
						// separator, so a count of 12 ends the label in "12".
						WeiboDetailPageView.getRetweetCommentCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.comment) + retweet.commentCount);
						WeiboDetailPageView.getRetweetForwardCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.forward) + retweet.forwardCount);
					}
				}

				// An empty summary leaves the summary view's existing text.
				if (!status.summary.equals(""))
				{
					WeiboDetailPageView.getSummaryView(pageView).setText(status.summary);
				}

				// Tab labels put a colon before the count, so 7 forwards give the forward string
				// followed by ":7".
				WeiboDetailPageView.getForwardTabView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.forward) + ":" + status.forwardCount);

				WeiboDetailPageView.getForwardTabView(pageView).setOnClickListener(new ForwardCountClickListener(this));

				// The comment tab is colored as selected on every run, while the forward tab's
				// color is not set here.
				WeiboDetailPageView.getCommentTabView(pageView).setTextColor(pageView.getResources().getColor(R.color.listtitlecolor));
				WeiboDetailPageView.getCommentTabView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.comment) + ":" + status.commentCount);

				WeiboDetailPageView.getCommentTabView(pageView).setOnClickListener(new CommentCountClickListener(this));
			}

			// Only the current tab's adapter is built. A null or empty list leaves the list view's
			// adapter as it was.
			switch (WeiboDetailPageView.getCurrentTab(pageView))
			{
				// comment list
				case 1:
					if (payload.comments != null && payload.comments.items.size() > 0)
					{
						WeiboDetailPageView.setCommentAdapter(pageView, new CommentListAdapter(pageView, activity, payload.comments.items));

						if (payload.comments.moreItems != null)
						{
							// The see-more row is appended to the payload's own list, which the
							// adapter shares, and the page's single more-link is updated.
							WeiboDetailPageView.getCommentAdapter(pageView).comments.add(new SeeMoreItem(WeiboDetailPageView.getActivity(pageView).getString(R.string.seemore)));

							WeiboDetailPageView.setMoreLink(pageView, payload.comments.moreItems);
						}

						WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(pageView));
					}

					break;

				// forward list
				case 2:
					if (payload.forwards != null && payload.forwards.items.size() > 0)
					{
						WeiboDetailPageView.setForwardAdapter(pageView, new CommentListAdapter(pageView, activity, payload.forwards.items));

						if (payload.forwards.moreItems != null)
						{
							WeiboDetailPageView.getForwardAdapter(pageView).comments.add(new SeeMoreItem(WeiboDetailPageView.getActivity(pageView).getString(R.string.seemore)));

							WeiboDetailPageView.setMoreLink(pageView, payload.forwards.moreItems);
						}

						WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getForwardAdapter(pageView));
					}

					break;
			}

			// Extra link listeners are attached only when the payload holds those links.
			if (payload.extraLinkOne != null)
			{
				WeiboDetailPageView.getExtraLinkOneView(pageView).setOnClickListener(new ExtraLinkOneClickListener(this));
			}

			if (payload.extraLinkTwo != null)
			{
				WeiboDetailPageView.getExtraLinkTwoView(pageView).setOnClickListener(new ExtraLinkTwoClickListener(this));
			}

			WeiboDetailPageView.getShareView(pageView).setOnClickListener(new ShareClickListener4(this));
		}
		// Outside the payload check, so the header is shown even when the payload is null.
		WeiboDetailPageView.getActivity(pageView).showHtmlHeader(WeiboDetailPageView.getPageInfo(pageView));
	}
}
