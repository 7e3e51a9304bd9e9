/*
 * Dialog button handler that does nothing beyond the dialog's own dismissal on click.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogListener
  implements DialogInterface.OnClickListener
{
  /**
   * The client argument is not kept.
   */
  NoOpDialogListener(HtmlChromeClient client)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
