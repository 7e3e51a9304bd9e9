/*
 * Backs the detail page's list for both the comment and forward tabs. Regular rows, which have
 * empty text, show avatar, name and text segments. A SeeMoreItem row shows only the more label and
 * starts a further load when tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.WeiboDetailPageView;

public final class CommentListAdapter extends BaseAdapter
{
	final WeiboDetailPageView pageView;

	/**
	 * Read by the row click listeners to launch actions.
	 */
	BaseActivity activity;

	private LayoutInflater inflater;

	/**
	 * The same list object the tab code appends its SeeMoreItem to, so that row always sits at the
	 * end.
	 */
	ArrayList comments;

	public CommentListAdapter(WeiboDetailPageView pageView, BaseActivity activity, ArrayList comments)
	{
		this.pageView = pageView;

		this.activity = activity;

		this.inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.comments = comments;
	}

	public final int getCount()
	{
		return comments.size();
	}

	public final Object getItem(int position)
	{
		return comments.get(position);
	}

	public final long getItemId(int position)
	{
		// Every row reports id 0.
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ListItem comment = (ListItem)comments.get(position);

		CommentViewHolder holder = null;

		if (comment != null)
		{
			// Empty text marks a regular row. text, author, avatarUrl and name must be non-null
			// here, because equals is called on them.
			if (comment.text.equals(""))
			{
				// A view is reused only when it carries a CommentViewHolder tag. SeeMoreItem rows
				// are never tagged, so a regular row handed one of them inflates a fresh view.
				if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CommentViewHolder))
				{
					holder = new CommentViewHolder(this);

					convertView = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);

					holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
					holder.name = (TextView)convertView.findViewById(R.id.name);
					holder.content = (TextView)convertView.findViewById(R.id.content);

					// The layout is shared with the see-more row, so the more label is hidden for
					// regular rows.
					convertView.findViewById(R.id.more).setVisibility(View.GONE);

					convertView.setTag(holder);
				}
				else
				{
					holder = (CommentViewHolder)convertView.getTag();
				}

				if (!comment.author.avatarUrl.equals(""))
				{
					holder.avatar.setVisibility(View.VISIBLE);

					// The avatar is requested at 32 dip, converted to pixels, in both width and
					// height.
					int maximagewidth = DisplayUtil.dipToPx(activity, 32.0F);
					String imageUrl = AppLog.buildSizedImageUrl(activity, comment.author.avatarUrl, maximagewidth, maximagewidth);

					activity.asyncHelper.loadImage(activity, imageUrl, holder.avatar, activity.iconBitmap, 0, 0, null, 0);

					// A new listener is set on every bind, so a recycled view always points at its
					// current row.
					holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, comment));
				}
				else
				{
					holder.avatar.setVisibility(View.GONE);
				}

				if (!comment.author.name.equals(""))
				{
					holder.name.setVisibility(View.VISIBLE);

					holder.name.setText(comment.author.name);

					holder.name.setOnClickListener(new CommentNameClickListener(this, comment));
				}
				else
				{
					holder.name.setVisibility(View.GONE);
				}

				// A null or empty segment list hides the content view, so text from a recycled row
				// does not stay visible.
				if (comment.segments != null && comment.segments.size() != 0)
				{
					holder.content.setVisibility(View.VISIBLE);
					WeiboDetailPageView.setTextSegments(pageView, comment.segments, holder.content);
				}
				else
				{
					holder.content.setVisibility(View.GONE);
				}
			}
			else
			{
				if (comment instanceof SeeMoreItem)
				{
					// The see-more row is always inflated fresh and left untagged. It hides the
					// regular views and shows only its own text.
					convertView = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);

					TextView textview = (TextView)convertView.findViewById(R.id.more);
					textview.setTextColor(pageView.getResources().getColor(R.color.listsummarycolor));
					textview.setVisibility(View.VISIBLE);

					convertView.findViewById(R.id.avatar).setVisibility(View.GONE);
					convertView.findViewById(R.id.name).setVisibility(View.GONE);
					convertView.findViewById(R.id.content).setVisibility(View.GONE);

					textview.setText(comment.text);

					convertView.setOnClickListener(new LoadMoreClickListener(this));
				}
			}
		}

		return convertView;
	}
}
