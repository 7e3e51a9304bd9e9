package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import norrinix.client1729098.ImageViewerActivity;
import norrinix.client1729098.R;

public final class ErrorWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ErrorWebViewClient(ImageViewerActivity a)
  {
    this.activity = a;
  }

  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    Toast.makeText(activity, this.activity.getString(R.string.wrong) + ": " + paramString1, Toast.LENGTH_LONG).show();
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
  }
}
