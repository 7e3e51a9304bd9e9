/*
 * Holder for the title, content, date and picture views of a forum row on a wall, filled in by the
 * adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one forum row of a module wall (moduleitem_wbwall_forum).
 */
final class ForumViewHolder {
	TextView title;
	TextView content;
	TextView date;
	ImageView image;

	ForumViewHolder(ModuleItemAdapter owner) {
	}
}
