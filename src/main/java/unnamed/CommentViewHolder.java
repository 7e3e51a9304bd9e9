/*
 * Holds a comment row's avatar, name and content views, so a recycled row does not look them up
 * again; the adapter fills the fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one comment or forward row of a microblog detail page (detail_weibo_commentforward_item).
 */
final class CommentViewHolder {
	ImageView avatar;
	TextView name;
	TextView content;

	CommentViewHolder(CommentListAdapter owner) {
	}
}
