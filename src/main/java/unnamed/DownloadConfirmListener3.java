/*
 * Intercepts WebView downloads on an InnerWebView and asks for confirmation first. Only the URL is
 * carried on: the OK listener opens it, and the cancel button gets DownloadCancelListener. User
 * agent, disposition, MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import norrinix.client1729098.R;
import norrinix.client1729098.view.InnerWebView;

public final class DownloadConfirmListener3 implements DownloadListener {
	final InnerWebView webView;
	
	public DownloadConfirmListener3(InnerWebView webView) {
		this.webView = webView;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(InnerWebView.getActivity(webView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3).setPositiveButton(R.string.ensure, new DownloadOkListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
}
