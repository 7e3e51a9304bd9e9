/*
 * Holder for the title, date, summary, icon and divider views of one module list row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of a module list (listitem).
 */
final class ListHolder {
	TextView title;
	TextView addDate;
	TextView summary;
	ImageView icon;
	View divider;
}
