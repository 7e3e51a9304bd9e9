/*
 * A plain field holder. The ModuleItemAdapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one goods row of a module wall (moduleitem_wbwall_shop).
 */
final class ShopViewHolder {
	TextView title;
	TextView summary;
	ImageView image;

	ShopViewHolder(ModuleItemAdapter owner) {
	}
}
