/*
 * Passes WebView loading progress to the image viewer's window progress indicator.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import norrinix.client1729098.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ProgressChromeClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onProgressChanged(WebView view, int newProgress)
  {
    // WebView reports progress as 0 to 100 while the window progress scale runs from 0 to 10000,
    // so 45 becomes 4500 and 100 becomes the full 10000.
    this.activity.setProgress(newProgress * 100);
  }
}
