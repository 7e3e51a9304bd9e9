package unnamed;

import android.view.View;

import norrinix.client1729098.ImageViewerActivity;

public final class ControlClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ControlClickListener(ImageViewerActivity a)
  {
    this.activity = a;
  }

  public final void onClick(View paramView)
  {
    this.activity.controls.toggle();
  }
}
