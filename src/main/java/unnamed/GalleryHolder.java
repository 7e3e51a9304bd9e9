/*
 * Holder for the picture and caption of one gallery or grid cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one cell of a module gallery or grid (moduleitem_gallery).
 */
final class GalleryHolder {
	ImageView imageView;
	TextView textView;
}
