/*
 * Holder for the title and picture views of a plain wall row, filled in by the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one plain row of a module wall (moduleitem_wbwall_default).
 */
final class DefaultViewHolder {
	TextView title;
	ImageView image;

	/**
	 * The adapter argument is not stored.
	 */
	DefaultViewHolder(ModuleItemAdapter owner) {
	}
}
