/*
 * Plain holder the adapter fills; its constructor keeps nothing from the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the option list, kept as the row's tag.
 */
final class OptionViewHolder {
	TextView textView;
	ImageView imageView;

	OptionViewHolder(OptionAdapter adapter) {
	}
}
