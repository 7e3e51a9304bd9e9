/*
 * A plain field holder for an image, a title and a summary. Its owner argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one plain cell of the image-and-text grid (a MyGridImageTextItem).
 */
final class ShopListHolder {
	ImageView image;
	TextView title;
	TextView summary;

	ShopListHolder(ShopGridAdapter owner) {
	}
}
