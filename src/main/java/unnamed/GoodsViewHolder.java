/*
 * Holder for the icon and text of a related goods cell, filled in by the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one related goods cell of a goods detail page (detail_shop_goodsitem).
 */
final class GoodsViewHolder {
	ImageView icon;
	TextView text;

	GoodsViewHolder(GoodsAdapter owner) {
	}
}
