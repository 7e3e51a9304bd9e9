/*
 * Handles the confirm button of the download prompt by opening the URL with whatever app handles
 * ACTION_VIEW for it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlClickListener
  implements DialogInterface.OnClickListener
{
  private DownloadStartListener owner;
  private String newUrl;

  OpenUrlClickListener(DownloadStartListener owner, String url)
  {
    this.owner = owner;
    this.newUrl = url;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The URL is parsed as it came from the WebView download event.
    intent.setData(Uri.parse(newUrl));
    // The activity is started from the HTML-mode activity held by the owning
    // DownloadStartListener.
    owner.activity.startActivity(intent);
  }
}
