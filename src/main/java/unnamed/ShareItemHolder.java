/*
 * View holder for one share-list row, caching its icon and label views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import norrinix.client1729098.ShareActivity;

public final class ShareItemHolder
{
  ImageView icon;
  TextView name;

  /**
   * The activity argument is ignored; the fields are filled in after construction.
   */
  ShareItemHolder(ShareActivity activity)
  {
  }
}
