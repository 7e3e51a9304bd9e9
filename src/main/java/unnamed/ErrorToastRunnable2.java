/*
 * InnerWebViewClient posts this when a page load fails, so the long toast is built on the UI
 * handler's thread.
 */
package unnamed;

import android.widget.Toast;

import norrinix.client1729098.R;
import norrinix.client1729098.view.InnerWebView;

/**
 * Shows the load error description after the wrong string.
 */
final class ErrorToastRunnable2 implements Runnable
{
	private InnerWebViewClient client;
	private String message;
	ErrorToastRunnable2(InnerWebViewClient client, String message)
	{
		this.client = client;
		this.message = message;
	}
	/**
	 * The text is the localized wrong string, then a colon and a space, then the error description
	 * passed to the constructor.
	 */
	@Override
	public final void run() {
		/*显示加载错误提示*/
		Toast.makeText(
				InnerWebView.getActivity(client.webView),
				InnerWebView.getActivity(client.webView).getString(R.string.wrong)
					 + ": " + message, 
		Toast.LENGTH_LONG).show();
	}
}
