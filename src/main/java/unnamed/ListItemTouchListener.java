/*
 * Press feedback for a list row: DOWN sets listcolor_press, MOVE keeps it, and any other action,
 * such as UP or CANCEL, restores listcolor1. Returning false lets the row's click handling still
 * run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class ListItemTouchListener
  implements View.OnTouchListener
{
  /**
   * The adapter argument is not kept or used.
   */
  ListItemTouchListener(SimpleListAdapter2 adapter)
  {
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      view.setBackgroundColor(view.getResources().getColor(norrinix.client1729098.R.color.listcolor_press));
    else if (event.getAction() != MotionEvent.ACTION_MOVE)
      view.setBackgroundColor(view.getResources().getColor(norrinix.client1729098.R.color.listcolor1));
    return false;
  }
}
