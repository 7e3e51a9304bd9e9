/*
 * Holder for the text and arrow views of one sort or filter label.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one sort/filter label (labelitem): its text and its up/down arrow.
 */
final class LabelViewHolder {
	TextView text;
	ImageView arrow;
}
