/*
 * A plain field holder with no behaviour. The reTweet-prefixed fields and the reTweet layout
 * belong to the forwarded status, not to the entry itself.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one microblog row (listitemfull_weibo): the status and the status it forwards.
 */
final class WeiboViewHolder {
	ImageView avatar;
	ImageView picture;
	ImageView reTweetPicture;
	TextView name;
	TextView createTime;
	TextView content;
	TextView commentNumber;
	TextView forwardNumber;
	TextView reTweetName;
	TextView reTweetContent;
	RelativeLayout reTweet;
}
