/*
 * Toggles the image viewer's controls each time the attached view is clicked.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.ImageViewerActivity;

public final class ControlClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ControlClickListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    // controls is a field that ImageViewerActivity exposes to this package.
    this.activity.controls.toggle();
  }
}
