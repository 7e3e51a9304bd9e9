/*
 * Supplies row views for a CListFullView's list of CategoryNode entries and wires each row's
 * buttons and images to listener classes; those listeners keep this adapter to reach its activity
 * and list view. getView fills either a post layout from item.content.tweet, cached through a
 * WeiboViewHolder, or a generic layout with an icon, small image, title, summary, date and action
 * button. After either layout is built, a LoadMoreItem row reloads the list when clicked, as long
 * as the list was not loading, and every other row hands its item to ShopItemActionListener.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.component.MyGridImageView;
import norrinix.client1729098.view.CListFullView;

/**
 * Adapter over the item list of a CListFullView. Rows whose content type is 2 use a recycled,
 * holder-backed layout; every other row is inflated fresh on each call.
 */
public final class FeedListAdapter extends BaseAdapter {
    /**
     * Taken once from the activity's layout inflater service and used for both row layouts.
     */
    private LayoutInflater inflater;
    /**
     * The listeners read it too: ActionItemClickListener removes items through it and resets its
     * list's adapter.
     */
    final CListFullView listView;
    /**
     * Backs getCount, getItem and getView, so row i always shows items.get(i).
     */
    ArrayList items;

    FeedListAdapter(CListFullView view, final BaseActivity baseActivity) {
        this.listView = view;
        // Keeps whatever getFeedItems returns at construction. ActionItemClickListener removes entries
        // through getFeedItems and then builds a new adapter.
        this.items = CListFullView.getFeedItems(this.listView);
        this.context = baseActivity;
        this.inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Activity used for strings, inflating, image URL sizing, the async image loader and its
     * bitmaps, and for starting activities from the listeners.
     */
    BaseActivity context;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when entries before it are
        // removed.
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final View getView(final int itemIndex, View cloneView, final ViewGroup viewGroup) {
        // Every non-null entry must be a CategoryNode. A null entry returns the passed-in recycled
        // view unchanged, with nothing bound.
        final CategoryNode item = (CategoryNode) items.get(itemIndex);
        if (item == null) return cloneView;
        View convertView = cloneView;
        // Only type 2 sets this flag. Type 1, any other type and items without content all fall
        // through to the generic layout below.
        boolean isHandled = false;
        // A content type of 0 is handled the same way as missing content.
        if (item.content != null && item.content.type != 0) {
            switch (item.content.type) {
                case 1:
                    break;
                case 2:
                    //微博列表
                    isHandled = true;
                    WeiboViewHolder viewHolder;
                    // Reuse happens only when the tag is a WeiboViewHolder. Generic rows are inflated
                    // without a tag, so they are never recycled into this layout.
                    if (cloneView == null || cloneView.getTag() == null || !(cloneView.getTag() instanceof WeiboViewHolder)) {
                        viewHolder = new WeiboViewHolder();
                        // The post layout is inflated with no parent. The holder then set as its
                        // tag is what lets later type 2 rows reuse it.
                        convertView = inflater.inflate(R.layout.listitemfull_weibo, null);

                        // Child views are looked up once per inflated view and cached in the
                        // holder, so a reused row skips findViewById.
                        viewHolder.avatar = (ImageView) convertView.findViewById(R.id.Avatar);
                        viewHolder.picture = (ImageView) convertView.findViewById(R.id.Picture);
                        viewHolder.name = (TextView) convertView.findViewById(R.id.Name);
                        viewHolder.createTime = (TextView) convertView.findViewById(R.id.CreateTime);
                        viewHolder.content = (TextView) convertView.findViewById(R.id.Content);
                        viewHolder.commentNumber = (TextView) convertView.findViewById(R.id.CommentNumber);
                        viewHolder.forwardNumber = (TextView) convertView.findViewById(R.id.ForwardNumber);

                        viewHolder.reTweet = (RelativeLayout) convertView.findViewById(R.id.reTweet);
                        viewHolder.reTweetName = (TextView) convertView.findViewById(R.id.reTweetName);
                        viewHolder.reTweetContent = (TextView) convertView.findViewById(R.id.reTweetContent);
                        viewHolder.reTweetPicture = (ImageView) convertView.findViewById(R.id.reTweetPicture);

                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (WeiboViewHolder) cloneView.getTag();
                        convertView = cloneView;
                    }
                    // name, createTime and content must be non-null. An empty one is hidden.
                    // Visibility is always reset, because a recycled holder may still show or hide
                    // a view from an earlier post.
                    if (!item.content.tweet.name.equals("")) {
                        viewHolder.name.setVisibility(View.VISIBLE);
                        viewHolder.name.setText(Html.fromHtml(item.content.tweet.name));
                    } else
                        viewHolder.name.setVisibility(View.GONE);
                    if (!item.content.tweet.createTime.equals("")) {
                        viewHolder.createTime.setVisibility(View.VISIBLE);
                        viewHolder.createTime.setText(Html.fromHtml(item.content.tweet.createTime));
                    } else
                        viewHolder.createTime.setVisibility(View.GONE);
                    if (!item.content.tweet.content.equals("")) {
                        viewHolder.content.setVisibility(View.VISIBLE);
                        viewHolder.content.setText(Html.fromHtml(item.content.tweet.content));
                    } else
                        viewHolder.content.setVisibility(View.GONE);
                    // Counts are appended straight after the localized labels, with no separator.
                    viewHolder.commentNumber.setText(context.getString(R.string.comment) + item.content.tweet.commentCount);
                    viewHolder.forwardNumber.setText(context.getString(R.string.forward) + item.content.tweet.forwardCount);
                    //User Avatar
                    if (!item.content.tweet.avatarUrl.equals("")) {
                        viewHolder.avatar.setVisibility(View.VISIBLE);
                        int itemSize = DisplayUtil.dipToPx(context, 32.0F);
                        String imgUrl = AppLog.buildSizedImageUrl(context, item.content.tweet.avatarUrl, itemSize, itemSize);
                        context.asyncHelper.loadImage(context, imgUrl, viewHolder.avatar, context.smallIconBitmap,
                                0, 0, null, 0);
                    } else
                        viewHolder.avatar.setVisibility(View.GONE);

                    // A repost shows its own block and hides the post's picture, so in that case
                    // only the reposted picture is loaded and clickable.
                    if (item.content.tweet.reTweet != null) {
                        viewHolder.reTweet.setVisibility(View.VISIBLE);
                        viewHolder.picture.setVisibility(View.GONE);

                        viewHolder.reTweetName.setText("@" + item.content.tweet.reTweet.name + ":");
                        viewHolder.reTweetContent.setText(item.content.tweet.reTweet.content);
                        if (!item.content.tweet.reTweet.pictureUrl.equals("")) {
                            viewHolder.reTweetPicture.setVisibility(View.VISIBLE);
                            // The reposted picture is requested 150 dp wide, with 0 passed as the
                            // height argument.
                            int reTweetPictureSize = DisplayUtil.dipToPx(context, 150.0F);
                            String reTweetImageUrl = AppLog.buildSizedImageUrl(context, item.content.tweet.reTweet.pictureUrl, reTweetPictureSize, 0);
                            context.asyncHelper.loadImage(context, reTweetImageUrl, viewHolder.reTweetPicture, context.iconBitmap,
                                    0, 0, null, 0);
                            viewHolder.reTweetPicture.setClickable(true);
                            viewHolder.reTweetPicture.setOnClickListener(new OpenReTweetImageListener(this,item));

                        } else {
                            viewHolder.reTweetPicture.setVisibility(View.GONE);
                        }
                    } else {
                        // Without a repost, the post's own picture gets the same 150 dp request
                        // and a click listener, or it is hidden when its URL is empty.
                        viewHolder.reTweet.setVisibility(View.GONE);
                        if (!item.content.tweet.pictureUrl.equals("")) {
                            viewHolder.picture.setVisibility(View.VISIBLE);
                            int pictureSize = DisplayUtil.dipToPx(context, 150.0F);
                            String imgUrl = AppLog.buildSizedImageUrl(context, item.content.tweet.pictureUrl, pictureSize, 0);
                            context.asyncHelper.loadImage(context, imgUrl, viewHolder.picture, context.iconBitmap,
                                    0, 0, null, 0);
                            viewHolder.picture.setClickable(true);
                            viewHolder.picture.setOnClickListener(new OpenTweetImageListener(this,item));
                        } else {
                            viewHolder.picture.setVisibility(View.GONE);
                        }
                    }
                    // The touch listener restores listcolor1, the same colour set next, so post
                    // rows never alternate colours.
                    convertView.setOnTouchListener(new TouchHighlightListener(this));
                    convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
                    break;
            }
        }
        if (!isHandled) {
            AppLog.printDebug("微博列表 view new");
            convertView = inflater.inflate(R.layout.listitemfull, null);
            // The icon is made visible even when thumbnailUrl is empty, and then keeps whatever
            // image the layout defines.
            convertView.findViewById(R.id.loading).setVisibility(View.GONE);
            convertView.findViewById(R.id.listicon).setVisibility(View.VISIBLE);
            //判断缩略图是否存在
            if (!item.thumbnailUrl.equals("")) {
                ImageView iconImageView = (ImageView) convertView.findViewById(R.id.listicon);
                // WRAP_CONTENT lets the icon take the loaded image's size.
                iconImageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                iconImageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The thumbnail request passes 0 for both sizes, unlike the 90 by 90 request for
                // the small image.
                String imgUrl = AppLog.buildSizedImageUrl(context, item.thumbnailUrl, 0, 0);
                context.asyncHelper.loadImage(context, imgUrl, iconImageView, context.iconBitmap,
                        0, 0, null, 0);
            }
            //判断有无大图(小图)
            if (!item.imageSource.equals("")) {
                MyGridImageView smallImageView = (MyGridImageView) convertView.findViewById(R.id.imgsmall);
                smallImageView.setVisibility(View.VISIBLE);
                String smallImgUrl = AppLog.buildSizedImageUrl(context, item.thumbnailUrl, 90, 90);
                context.asyncHelper.loadImage(context, smallImgUrl, smallImageView, context.iconBitmap,
                        0, 0, null, 0);
                smallImageView.setClickable(true);
                smallImageView.setOnClickListener(new OpenImageViewerListener(this,item));
            } else {
                convertView.findViewById(R.id.imgsmall).setVisibility(View.GONE);
            }

            final TextView titleTextView = (TextView) convertView.findViewById(R.id.title);
            titleTextView.setVisibility(View.VISIBLE);
            // The title is always shown and must be non-null. Summary and date accept null and are
            // hidden when null or empty.
            titleTextView.setText(Html.fromHtml(item.title));

            if (item.summary != null && !item.summary.equals("")) {
                TextView summaryTextView = (TextView) convertView.findViewById(R.id.summary);
                summaryTextView.setText(Html.fromHtml(item.summary));
                summaryTextView.setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.summary).setVisibility(View.GONE);
            }
            if (item.date != null && !item.date.equals("")) {
                TextView dateTextView = (TextView) convertView.findViewById(R.id.adddate);
                dateTextView.setText(Html.fromHtml(item.date));
                dateTextView.setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.adddate).setVisibility(View.GONE);
            }
            //Process Actions
            int actionsCount = 0;
            // Counts the actions that are not the default. More than 1 shows a menu button that keeps
            // its layout text; exactly 1 shows that action's label; 0 hides the button.
            for (int index = 0; index < item.actions.size(); index++) {
                if (!item.actions.get(index).isDefault) {
                    actionsCount++;
                }
            }
            Button actionButton = (Button) convertView.findViewById(R.id.actionbtn);
            if (actionsCount > 1) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(new ActionClickListener2(this, item));
            } else if (actionsCount == 1) {
                // This second pass finds the only non-default action, binds its title and
                // listener, and breaks once bound.
                for (int index = 0; index < item.actions.size(); index++) {
                    if (!item.actions.get(index).isDefault) {
                        actionButton.setVisibility(View.VISIBLE);
                        actionButton.setText(item.actions.get(index).title);
                        ActionItem action = item.actions.get(index);
                        actionButton.setOnClickListener(new ActionItemClickListener(this, action, item));
                        break;
                    }
                }
            } else {
                actionButton.setVisibility(View.GONE);
            }

            // The touch listener receives the row position, the same value that picks the
            // background colour below.
            convertView.setOnTouchListener(new AlternatingTouchListener(this, itemIndex));
            // Odd positions get listcolor1 and even ones listcolor2, so rows 0, 1 and 2 show
            // listcolor2, listcolor1 and listcolor2.
            if (itemIndex % 2 == 1)
                convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
            else
                convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor2));

        }
        // Runs after either layout. The LoadMoreItem branch looks up listicon, title and summary
        // by id in whichever row was built.
        if (item instanceof LoadMoreItem) {
            // While the list is loading, a LoadMoreItem row keeps its generic content and gets no
            // click listener here.
            if (!CListFullView.isLoading(this.listView)) {
                ((ImageView) convertView.findViewById(R.id.listicon)).setImageResource(R.drawable.transparent);
                TextView titleTextView = (TextView) convertView.findViewById(R.id.title);
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(Html.fromHtml(item.title));
                convertView.findViewById(R.id.summary).setVisibility(View.GONE);
                convertView.setOnClickListener(new FullListReloadListener(this));
            }
        } else {
            // Every other row becomes clickable and passes its item to ShopItemActionListener.
            convertView.setClickable(true);
            convertView.setOnClickListener(new ShopItemActionListener(this, item));
        }
        return convertView;
    }

}
