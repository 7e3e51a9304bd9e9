/*
 * Dialog button handler that does nothing beyond the dialog's own dismissal on click.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  /**
   * The owner argument is not kept.
   */
  CancelClickListener(DownloadStartListener owner)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
