/*
 * Binds a list of ContactGroup items to rows in one of four layouts chosen by extra.type: shop,
 * microblog post, forum post, or a default title-and-image row. getView reuses a recycled row when
 * it carries a holder in its tag; otherwise it inflates the layout for the type, looks up the
 * row's views into a holder stored as the tag, and colors the text once. Each bind then fills in
 * text, starts image loads through the layout's image loader, sets the alternating background for
 * list styles 8 and 9, and attaches fresh touch and click listeners. Those listeners read this
 * adapter's context, config and layout fields.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ModulePageLayout;

public final class ModuleItemAdapter extends BaseAdapter {
	/**
	 * Package-private because the row listeners use it to start activities and launch actions.
	 */
	Context context;
	/**
	 * Its listStyle picks the text color, the row background and the background restored after a
	 * press, both here and in ItemTouchListener2.
	 */
	ModuleConfig config;
	private LayoutInflater inflater;
	/**
	 * The caller's list itself, not a copy, so getCount and getItem see later changes to it; each
	 * element is cast to ContactGroup.
	 */
	private ArrayList items;
	/**
	 * Holds only the color resolved for the row built last; each branch sets it just before
	 * applying it, so no value carries between rows.
	 */
	private int textColor;
	final ModulePageLayout layout;

	public ModuleItemAdapter(ModulePageLayout modulepagelayout, Context context, ArrayList arraylist, ModuleConfig moduleconfig)
	{
		super();
		layout = modulepagelayout;
		this.context = context;
		items = arraylist;
		config = moduleconfig;
		// Fetched once here and used for every row getView builds.
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// The id is just the position, so it does not follow an item if the list is reordered.
		return (long)i;
	}

	/**
	 * One row layout per extra.type (1 shop, 2 microblog, 3 forum, else default), so a recycled
	 * row always carries the holder its type expects.
	 */
	@Override
	public final int getViewTypeCount() {
		return 4;
	}

	@Override
	public final int getItemViewType(int position) {
		ContactGroup item = (ContactGroup)items.get(position);
		// Must agree with the switch in getView: an extra.type outside 1 to 3, such as 0 or 5,
		// maps to 0, the same rows the default branch builds.
		return item.extra != null && item.extra.type >= 1 && item.extra.type <= 3 ? item.extra.type : 0;
	}

	@Override
	public final View getView(final int position, View view, final ViewGroup parent) {
		final ContactGroup item = (ContactGroup)items.get(position);
		// When the item or its extra is null, nothing is bound, no listeners are set, and the view
		// passed in is returned as it came.
		if(item != null && item.extra != null)
		{
			switch(item.extra.type)
			{
			case 1:
			{
				ShopViewHolder shopviewholder;
				// A tagged view is reused without checking its holder's class; the cast holds only
				// because getItemViewType gives each type its own recycled pool.
				if(view != null && view.getTag() != null)
				{
					shopviewholder = (ShopViewHolder)view.getTag();
				} else
				{
					view = inflater.inflate(R.layout.moduleitem_wbwall_shop, null);
					shopviewholder = new ShopViewHolder(this);
					shopviewholder.title = (TextView)view.findViewById(R.id.wbwall_shop_title);
					shopviewholder.summary = (TextView)view.findViewById(R.id.wbwall_shop_summary);
					shopviewholder.image = (ImageView)view.findViewById(R.id.wbwall_shop_image);
					// Text color is set only here, when the row is built; the row background is set
					// on every bind, at the end.
					textColor = ModulePageLayout.resolveTextColor(layout, view, config.listStyle);
					shopviewholder.title.setTextColor(textColor);
					shopviewholder.summary.setTextColor(textColor);
					// The holder is stored as the tag so the next reuse of this row skips the
					// lookups and the color setup.
					view.setTag(shopviewholder);
				}
				// The title is set as plain text and the summary is parsed as HTML. An empty value
				// clears the view's text.
				if(!item.title.equals(""))
					shopviewholder.title.setText(item.title);
				else
					shopviewholder.title.setText("");
				// Both fields must be non-null, since equals is called on them directly; the same
				// holds for every text and URL field read below.
				if(!item.summary.equals(""))
					shopviewholder.summary.setText(Html.fromHtml(item.summary));
				else
					shopviewholder.summary.setText("");
				String imageUrl;
				if(item.extra.type == 2 && item.extra.weibo != null && item.imageUrl.equals(""))
				{
					if(item.extra.weibo.retweet != null && !item.extra.weibo.retweet.pictureUrl.equals(""))
						imageUrl = item.extra.weibo.retweet.pictureUrl;
					else
						imageUrl = "";
				} else
				{
					imageUrl = item.imageUrl;
				}
				// No image is requested for an empty URL, and the image view is cleared.
				if(imageUrl.equals(""))
					shopviewholder.image.setImageDrawable(null);
				else
				{
					// For example, if getScreenWidth returns 720 and dipToPx returns 30 for 20,
					// the image is requested 690 wide, with 0 as the height argument.
					int width = ModulePageLayout.getScreenWidth(layout) - DisplayUtil.dipToPx(context, 20.0F);
					ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildSizedImageUrl(context, imageUrl, width, 0), shopviewholder.image, ModulePageLayout.getPlaceholder(layout), 0, 0, null, 0);
				}
				break;
			}

			case 2:
			{
				WeiboViewHolder weiboviewholder;
				// Reused through its tag as in the shop branch; a new row gets a no-argument
				// holder and its eleven views are looked up once.
				if(view != null && view.getTag() != null)
				{
					weiboviewholder = (WeiboViewHolder)view.getTag();
				} else
				{
					weiboviewholder = new WeiboViewHolder();
					view = inflater.inflate(R.layout.listitemfull_weibo, null);
					weiboviewholder.avatar = (ImageView)view.findViewById(R.id.Avatar);
					weiboviewholder.picture = (ImageView)view.findViewById(R.id.Picture);
					weiboviewholder.name = (TextView)view.findViewById(R.id.Name);
					weiboviewholder.createTime = (TextView)view.findViewById(R.id.CreateTime);
					weiboviewholder.content = (TextView)view.findViewById(R.id.Content);
					weiboviewholder.commentNumber = (TextView)view.findViewById(R.id.CommentNumber);
					weiboviewholder.forwardNumber = (TextView)view.findViewById(R.id.ForwardNumber);
					weiboviewholder.reTweet = (RelativeLayout)view.findViewById(R.id.reTweet);
					weiboviewholder.reTweetName = (TextView)view.findViewById(R.id.reTweetName);
					weiboviewholder.reTweetContent = (TextView)view.findViewById(R.id.reTweetContent);
					weiboviewholder.reTweetPicture = (ImageView)view.findViewById(R.id.reTweetPicture);
					textColor = ModulePageLayout.resolveTextColor(layout, view, config.listStyle);
					weiboviewholder.name.setTextColor(textColor);
					weiboviewholder.createTime.setTextColor(textColor);
					weiboviewholder.content.setTextColor(textColor);
					weiboviewholder.commentNumber.setTextColor(textColor);
					weiboviewholder.forwardNumber.setTextColor(textColor);
					weiboviewholder.reTweetName.setTextColor(textColor);
					weiboviewholder.reTweetContent.setTextColor(textColor);
					view.setTag(weiboviewholder);
				}
				// Name, time and content are parsed as HTML and cleared when empty.
				if(!item.extra.weibo.userName.equals(""))
					weiboviewholder.name.setText(Html.fromHtml(item.extra.weibo.userName));
				else
					weiboviewholder.name.setText("");
				if(!item.extra.weibo.createTime.equals(""))
					weiboviewholder.createTime.setText(Html.fromHtml(item.extra.weibo.createTime));
				else
					weiboviewholder.createTime.setText("");
				if(!item.extra.weibo.content.equals(""))
					weiboviewholder.content.setText(Html.fromHtml(item.extra.weibo.content));
				else
					weiboviewholder.content.setText("");
				// The count is appended straight after the label text, with no separator added
				// here, so a count of 12 follows the label as 12.
				weiboviewholder.commentNumber.setText(context.getString(R.string.comment) + item.extra.weibo.commentCount);
				weiboviewholder.forwardNumber.setText(context.getString(R.string.forward) + item.extra.weibo.forwardCount);
				// The avatar is cleared when its URL is empty, so a reused row does not keep the
				// previous poster's image.
				if(!item.extra.weibo.avatarUrl.equals(""))
					ModulePageLayout.getImageLoader(layout).loadImage(context, item.extra.weibo.avatarUrl, weiboviewholder.avatar, ModulePageLayout.getAvatarPlaceholder(layout), 0, 0, null, 0);
				else
					weiboviewholder.avatar.setImageDrawable(null);
				// A retweet hides the post's own picture and shows the retweet block. The break
				// below leaves the switch early, so the own-picture code after this block runs
				// only for posts without a retweet.
				if(item.extra.weibo.retweet != null)
				{
					weiboviewholder.reTweet.setVisibility(View.VISIBLE);
					weiboviewholder.picture.setVisibility(View.GONE);
					// The retweet name is shown as "@name:" and its content as plain text, unlike
					// the main content, which is parsed as HTML.
					weiboviewholder.reTweetName.setText("@" + item.extra.weibo.retweet.userName + ":");
					weiboviewholder.reTweetContent.setText(item.extra.weibo.retweet.content);
					if(!item.extra.weibo.retweet.pictureUrl.equals(""))
					{
						weiboviewholder.reTweetPicture.setVisibility(View.VISIBLE);
						// The retweet picture and the post's own picture are both requested at the
						// width dipToPx returns for 150, with 0 as the height argument.
						int size = DisplayUtil.dipToPx(context, 150.0F);
						ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildSizedImageUrl(context, item.extra.weibo.retweet.pictureUrl, size, 0), weiboviewholder.reTweetPicture, ModulePageLayout.getPlaceholder(layout), 0, 0, null, 0);
						weiboviewholder.reTweetPicture.setClickable(true);
						// A new listener is set on each bind, so a tap opens the picture of the
						// item now in the row.
						weiboviewholder.reTweetPicture.setOnClickListener(new ReTweetPictureClickListener(this, item));
					} else
					{
						weiboviewholder.reTweetPicture.setVisibility(View.GONE);
					}
					break;
				}
				weiboviewholder.reTweet.setVisibility(View.GONE);
				if(!item.extra.weibo.pictureUrl.equals(""))
				{
					weiboviewholder.picture.setVisibility(View.VISIBLE);
					int size = DisplayUtil.dipToPx(context, 150.0F);
					ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildSizedImageUrl(context, item.extra.weibo.pictureUrl, size, 0), weiboviewholder.picture, ModulePageLayout.getPlaceholder(layout), 0, 0, null, 0);
					weiboviewholder.picture.setClickable(true);
					weiboviewholder.picture.setOnClickListener(new PictureClickListener(this, item));
				} else
				{
					weiboviewholder.picture.setVisibility(View.GONE);
				}
				break;
			}

			case 3:
			{
				ForumViewHolder forumviewholder;
				if(view != null && view.getTag() != null)
				{
					forumviewholder = (ForumViewHolder)view.getTag();
				} else
				{
					forumviewholder = new ForumViewHolder(this);
					view = inflater.inflate(R.layout.moduleitem_wbwall_forum, null);
					forumviewholder.title = (TextView)view.findViewById(R.id.wbwall_forum_title);
					forumviewholder.image = (ImageView)view.findViewById(R.id.wbwall_forum_image);
					forumviewholder.content = (TextView)view.findViewById(R.id.wbwall_forum_content);
					forumviewholder.date = (TextView)view.findViewById(R.id.wbwall_forum_date);
					textColor = ModulePageLayout.resolveTextColor(layout, view, config.listStyle);
					forumviewholder.title.setTextColor(textColor);
					forumviewholder.content.setTextColor(textColor);
					forumviewholder.date.setTextColor(textColor);
					view.setTag(forumviewholder);
				}
				// Forum title, content and date are set as plain text, not parsed as HTML like the
				// shop summary and the microblog fields.
				if(!item.extra.forum.title.equals(""))
					forumviewholder.title.setText(item.extra.forum.title);
				else
					forumviewholder.title.setText("");
				if(!item.extra.forum.content.equals(""))
					forumviewholder.content.setText(item.extra.forum.content);
				else
					forumviewholder.content.setText("");
				if(!item.extra.forum.date.equals(""))
					forumviewholder.date.setText(item.extra.forum.date);
				else
					forumviewholder.date.setText("");
				if(!item.extra.forum.imageUrl.equals(""))
				{
					// Integer math runs before the cast: a screen width of 721 gives 721 * 3 =
					// 2163, then 2163 / 2 = 1081, and 1081.0 goes to dipToPx.
					int size = DisplayUtil.dipToPx(context, (float)(ModulePageLayout.getScreenWidth(layout) * 3 / 2));
					ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildSizedImageUrl(context, item.extra.forum.imageUrl, size, 0), forumviewholder.image, ModulePageLayout.getPlaceholder(layout), 0, 0, null, 0);
					forumviewholder.image.setClickable(true);
					forumviewholder.image.setOnClickListener(new ForumImageClickListener(this, item));
				} else
				{
					// A reused row drops the picture and the listener of its earlier item.
					forumviewholder.image.setImageDrawable(null);
					forumviewholder.image.setOnClickListener(null);
					forumviewholder.image.setClickable(false);
				}
				break;
			}

			default:
			{
				DefaultViewHolder defaultviewholder;
				if(view != null && view.getTag() != null)
				{
					defaultviewholder = (DefaultViewHolder)view.getTag();
				} else
				{
					view = inflater.inflate(R.layout.moduleitem_wbwall_default, null);
					defaultviewholder = new DefaultViewHolder(this);
					defaultviewholder.title = (TextView)view.findViewById(R.id.wbwall_default_title);
					defaultviewholder.image = (ImageView)view.findViewById(R.id.wbwall_default_image);
					textColor = ModulePageLayout.resolveTextColor(layout, view, config.listStyle);
					defaultviewholder.title.setTextColor(textColor);
					view.setTag(defaultviewholder);
				}
				// Unlike the other layouts, an empty title or image URL hides that view instead of
				// clearing it, so the row shrinks to what it has.
				if(!item.title.equals(""))
				{
					defaultviewholder.title.setVisibility(View.VISIBLE);
					defaultviewholder.title.setText(item.title);
				} else
				{
					defaultviewholder.title.setVisibility(View.GONE);
				}
				if(!item.imageUrl.equals(""))
				{
					defaultviewholder.image.setVisibility(View.VISIBLE);
					// The width serves both as the width asked of the resolver and as the loader's target
					// width.
					int width = DisplayUtil.scaledImageWidth(ModulePageLayout.getScreenWidth(layout), item.imageSize, true);
					ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildSizedImageUrl(context, item.imageUrl, width, 0), defaultviewholder.image, ModulePageLayout.getPlaceholder(layout), width, 0, null, 0);
				} else
				{
					defaultviewholder.image.setVisibility(View.GONE);
				}
				break;
			}
			}
			if(view != null)
			{
				// Styles 8 and 9 alternate the row background color. It is set on every bind, so a
				// reused row takes its new position's color.
				if(config.listStyle > 7)
					if(config.listStyle == 8)
					{
						if(position % 2 == 0)
							view.setBackgroundColor(ModulePageLayout.getSkin(layout).skinEvenColor);
						else
							view.setBackgroundColor(ModulePageLayout.getSkin(layout).skinOddColor);
					} else
					if(config.listStyle == 9)
						if(position % 2 == 0)
							view.setBackgroundColor(ModulePageLayout.getSkin(layout).templateEvenColor);
						else
							view.setBackgroundColor(ModulePageLayout.getSkin(layout).templateOddColor);
				// New listeners replace those from the row's earlier item, so the press color and
				// the tapped action follow the current position and item.
				view.setClickable(true);
				view.setOnTouchListener(new ItemTouchListener2(this, position));
				view.setOnClickListener(new ItemClickListener2(this, item));
			}
		}
		return view;
	}

}
