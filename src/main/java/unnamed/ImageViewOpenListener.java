/*
 * Opens the full image viewer for the image shown in the dialog activity and closes that dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.ImageViewDialogActivity;
import norrinix.client1729098.ImageViewerActivity;

public final class ImageViewOpenListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity;

  public ImageViewOpenListener(ImageViewDialogActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(activity, ImageViewerActivity.class);
    // The viewer receives the dialog's source id under the SourceID extra.
    intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
    activity.startActivity(intent);
    // Finishing the dialog after the start keeps it from staying under the viewer in the back
    // stack.
    activity.finish();
  }
}
