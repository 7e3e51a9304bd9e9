/*
 * Plain holder the adapter fills; the constructor ignores its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one photo card of the gallery list (photo_list_child).
 */
final class PhotoHolder {
	ImageView image;
	TextView title;
	TextView comment;

	PhotoHolder(GalleryAdapter2 owner) {
	}
}
