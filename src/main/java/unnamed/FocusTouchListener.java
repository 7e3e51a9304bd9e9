/*
 * Touch handler for the image viewer that hides the controls and gives the touched view focus,
 * while leaving the event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.ImageViewerActivity;

public final class FocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public FocusTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.controls.hide();
    // Focus is requested on press and release only; moves and other actions skip it.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
        if (!view.hasFocus()) view.requestFocus();
        break;
    }
    // Returning false lets the view still handle the touch itself, such as scrolling.
    return false;
  }
}
