package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.ImageViewerActivity;

public final class FocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public FocusTouchListener(ImageViewerActivity a)
  {
    this.activity = a;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.controls.hide();
    switch (paramMotionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
        if (!paramView.hasFocus()) paramView.requestFocus();
        break;
    }
    return false;
  }
}
