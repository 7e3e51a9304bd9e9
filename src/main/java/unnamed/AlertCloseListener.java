package unnamed;

import android.content.DialogInterface;

final class AlertCloseListener
  implements DialogInterface.OnClickListener
{
  AlertCloseListener(HtmlChromeClient paramHtmlChromeClient)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
