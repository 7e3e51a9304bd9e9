/*
 * A plain field holder with no behaviour. The owner argument is not stored, and statusColor is the
 * only field that is not a view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one goods cell of the image-and-text grid (listitemgrid_shop), and its status colour.
 */
final class ShopGridHolder {
	ImageView icon;
	TextView title;
	TextView status;
	TextView promotionPrice;
	TextView originalPrice;
	RelativeLayout itemBar;
	int statusColor;

	ShopGridHolder(ShopGridAdapter owner) {
	}
}
