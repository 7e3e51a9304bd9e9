/*
 * WebView client for the image viewer that reports load errors to the user as a long toast.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import norrinix.client1729098.ImageViewerActivity;
import norrinix.client1729098.R;

public final class ErrorWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ErrorWebViewClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // The toast text is the wrong string, a colon and the description supplied by the WebView.
    Toast.makeText(activity, this.activity.getString(R.string.wrong) + ": " + description, Toast.LENGTH_LONG).show();
  }

  public final void onPageFinished(WebView view, String url)
  {
    // Page completion only falls through to the default behaviour.
    super.onPageFinished(view, url);
  }
}
