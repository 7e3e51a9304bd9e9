package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import norrinix.client1729098.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ProgressChromeClient(ImageViewerActivity a)
  {
    this.activity = a;
  }

  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    this.activity.setProgress(paramInt * 100);
  }
}
