/*
 * Caches the views of one generic list row; its constructor keeps nothing from the owner adapter.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one generic list row (listitem).
 */
final class ListViewHolder {
	TextView title;
	TextView addDate;
	TextView summary;
	ImageView icon;
	Button actionButton;

	ListViewHolder(CListAdapter owner) {
	}
}
