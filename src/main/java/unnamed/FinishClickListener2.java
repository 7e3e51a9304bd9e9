package unnamed;

import android.view.View;

import norrinix.client1729098.ImageViewerActivity;

public final class FinishClickListener2
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public FinishClickListener2(ImageViewerActivity a)
  {
    this.activity = a;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
