/*
 * A plain field holder with no behaviour. The gallery adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one goods card of the gallery list (listitemgallery_shop).
 */
final class ShopHolder {
	ImageView image;
	TextView title;
	TextView promotionPrice;
	TextView originalPrice;

	ShopHolder(GalleryAdapter2 owner) {
	}
}
