/*
 * Hides the image viewer's controls on any touch, without consuming the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.ImageViewerActivity;

public final class ControlTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ControlTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.controls.hide();
    // Returning false lets the touched view go on with its own handling of the event.
    return false;
  }
}
