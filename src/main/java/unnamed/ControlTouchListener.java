package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.ImageViewerActivity;

public final class ControlTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ControlTouchListener(ImageViewerActivity a)
  {
    this.activity = a;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.controls.hide();
    return false;
  }
}
