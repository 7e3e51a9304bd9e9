/*
 * Closes the image viewer activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.ImageViewerActivity;

public final class FinishClickListener2
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public FinishClickListener2(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    // finish() returns the user to whatever activity lies below the viewer in the back stack.
    this.activity.finish();
  }
}
