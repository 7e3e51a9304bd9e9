/*
 * Holder for the icon and label of one footer menu cell, filled in by the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one footer menu cell (bottom_griditem_img).
 */
final class GridViewHolder
{
  ImageView icon;
  TextView text;

  GridViewHolder(GridAdapter owner)
  {
  }
}
