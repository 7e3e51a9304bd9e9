/*
 * Adapts a list of WeiboItem objects to rows of the person page's section list. getView reuses a
 * recycled row when its tag holds a WeiboViewHolder; otherwise it inflates a new row and caches
 * its child views in that tag. Each row then shows the avatar, name, text and time, and either the
 * item's own picture or a retweet block, hiding any part whose value is empty. Images load through
 * the activity's async helper, and each row gets fresh touch and click listeners every time it is
 * bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.PersonDetailPageView;

public final class WeiboListAdapter extends BaseAdapter {
    /**
     * Raw list: getView casts each element to WeiboItem, so it may hold only WeiboItem entries or
     * null.
     */
    private ArrayList items;
    /**
     * Not private; it also supplies the system service, strings, async helper and icon bitmap used
     * in getView.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    WeiboListAdapter(PersonDetailPageView view, BaseActivity activity,
            ArrayList items) {
        this.items = items;
        this.activity = activity;
        // The inflater is obtained once from the activity and is reused for every new row.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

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
        // The position doubles as the id, so an item's id changes whenever its place in the list
        // changes.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView,
            ViewGroup parent) {
        // A null element returns convertView unchanged, which may be null or a row still showing
        // another item.
        WeiboItem item = (WeiboItem) items.get(position);
        if (item == null) {
            return convertView;
        }

        View view = convertView;
        final WeiboViewHolder holder;
        RetweetInfo retweet;

        // A recycled row is reused only if its tag is a WeiboViewHolder. Otherwise a fresh row is
        // inflated and its child lookups are cached in the tag.
        if (view == null || (view.getTag() == null) ||
                (!(view.getTag() instanceof WeiboViewHolder))) {
            holder = new WeiboViewHolder();

            // Inflated with a null parent, so the inflater does not apply the layout params of the
            // root of detailpage_weiboperson_item.
            view = inflater.inflate(R.layout.detailpage_weiboperson_item, null);

            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.content = (TextView) view.findViewById(R.id.Content);

            holder.picture = (ImageView) view.findViewById(R.id.Picture);

            holder.reTweet = (RelativeLayout) view.findViewById(R.id.reTweet);
            holder.reTweetName = (TextView) view.findViewById(R.id.reTweetName);
            holder.reTweetContent = (TextView) view.findViewById(R.id.reTweetContent);
            holder.reTweetPicture = (ImageView) view.findViewById(R.id.reTweetPicture);

            holder.createTime = (TextView) view.findViewById(R.id.CreateTime);
            holder.commentNumber = (TextView) view.findViewById(R.id.CommentNumber);
            holder.forwardNumber = (TextView) view.findViewById(R.id.ForwardNumber);
            view.setTag(holder);
        } else {
            holder = (WeiboViewHolder) view.getTag();
        }

        // The avatar follows the same pattern as the profile avatar, but with 32 as the size
        // value; an empty url hides the view.
        if (!item.avatarUrl.equals("")) {
            holder.avatar.setVisibility(View.VISIBLE);
            final int avatarSize = DisplayUtil.dipToPx(activity, 32f);
            activity.asyncHelper.loadImage(activity, AppLog.buildSizedImageUrl(activity, item.avatarUrl, avatarSize, avatarSize),
                    holder.avatar, activity.iconBitmap, 0, 0, null, 0);
        } else {
            holder.avatar.setVisibility(View.GONE);
        }

        if (!item.name.equals("")) {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(item.name);
        } else {
            holder.name.setVisibility(View.GONE);
        }

        if (!item.content.equals("")) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(item.content);
        } else {
            holder.content.setVisibility(View.GONE);
        }

        // A picture takes priority over a retweet: when an item has both, only the picture is
        // shown and the retweet block is hidden.
        if (!item.picture.equals("")) {
            holder.picture.setVisibility(View.VISIBLE);
            holder.reTweet.setVisibility(View.GONE);
            final int pictureSize = DisplayUtil.dipToPx(activity, 150f);
            activity.asyncHelper.loadImage(activity, AppLog.buildSizedImageUrl(activity, item.picture, pictureSize, pictureSize),
                    holder.picture, activity.iconBitmap, 0, 0, null, 0);
            // A new listener is set on each bind, so a recycled row opens the current item's
            // picture.
            holder.picture.setOnClickListener(new WeiboPictureClickListener(this, item));
        } else if (item.retweet != null) {
            holder.reTweet.setVisibility(View.VISIBLE);
            holder.picture.setVisibility(View.GONE);

            if (item.retweet != null) {
                retweet = item.retweet;
                if (!retweet.name.equals("")) {
                    holder.reTweetName.setVisibility(View.VISIBLE);
                    holder.reTweetName.setText(retweet.name);
                } else {
                    holder.reTweetName.setVisibility(View.GONE);
                }
                if (!retweet.content.equals("")) {
                    holder.reTweetContent.setVisibility(View.VISIBLE);
                    holder.reTweetContent.setText(retweet.content);
                } else {
                    holder.reTweetContent.setVisibility(View.GONE);
                }
                if (!retweet.picture.equals("")) {
                    holder.reTweetPicture.setVisibility(View.VISIBLE);
                    final int retweetPictureSize = DisplayUtil.dipToPx(activity, 150f);
                    activity.asyncHelper.loadImage(activity, AppLog.buildSizedImageUrl(activity, retweet.picture, retweetPictureSize, retweetPictureSize),
                            holder.reTweetPicture, activity.iconBitmap, 0, 0, null, 0);
                    holder.reTweetPicture.setOnClickListener(new WeiboRetweetPictureClickListener(this, retweet));
                } else {
                    holder.reTweetPicture.setVisibility(View.GONE);
                }

                // These texts are the comment and forward label strings with the retweet's counts
                // appended directly and no separator added here; they are written only in this
                // branch.
                holder.commentNumber.setText(activity.getString(R.string.comment)
                        + retweet.commentCount);
                holder.forwardNumber.setText(activity.getString(R.string.forward)
                        + retweet.forwardCount);
            }
        } else {
            // With neither a picture nor a retweet, both blocks are hidden.
            holder.reTweet.setVisibility(View.GONE);
            holder.picture.setVisibility(View.GONE);
        }

        if (!item.createTime.equals("")) {
            holder.createTime.setVisibility(View.VISIBLE);
            holder.createTime.setText(item.createTime);
        } else {
            holder.createTime.setVisibility(View.GONE);
        }

        // The touch listener, click listener and background colour are reset on every bind, so a
        // recycled row does not keep another item's handlers.
        view.setOnTouchListener(new WeiboItemTouchListener(this));
        view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
        view.setClickable(true);
        view.setOnClickListener(new WeiboItemClickListener(this, item));
        return view;
    }
}
