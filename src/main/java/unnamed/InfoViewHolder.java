/*
 * Holder for the title, summary and time views of a news row.
 */
package unnamed;

import android.widget.TextView;

/**
 * Views of one news row (listitem_info).
 */
final class InfoViewHolder {
	TextView title;
	TextView summary;
	TextView createTime;

	InfoViewHolder(CListAdapter owner) {
	}
}
