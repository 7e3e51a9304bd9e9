/*
 * Confirms the JsResult when the close button is pressed; a WebView alert stays blocked until its
 * result is confirmed or cancelled.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import norrinix.client1729098.MyWebChromeClient;

/**
 * Close button of the page's JavaScript alert: confirms the alert so the page's script goes on.
 */
final class AlertCloseListener
  implements DialogInterface.OnClickListener
{
  private JsResult result;

  AlertCloseListener(MyWebChromeClient client, JsResult result)
  {
    this.result = result;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.result.confirm();
  }
}
