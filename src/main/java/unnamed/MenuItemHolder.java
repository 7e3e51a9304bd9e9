/*
 * View holder for one menu-bar row, caching its icon and label views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder
{
  ImageView icon;
  TextView name;

  /**
   * Both constructors ignore their owner; the adapter fills icon and name after construction.
   */
  MenuItemHolder(MenuBarAdapter owner)
  {
  }

  MenuItemHolder(MenuBarAdapter2 owner)
  {
  }
}
