/*
 * OK button of the download confirmation, opening the stored URL for the InnerWebView's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import norrinix.client1729098.view.InnerWebView;

final class DownloadOkListener implements DialogInterface.OnClickListener {
	private DownloadConfirmListener3 listener;
	private String url;
	
	DownloadOkListener(DownloadConfirmListener3 listener, String url) {
		this.listener = listener;
		this.url = url;
	};
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The URL goes to whichever app handles a view intent for it.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		InnerWebView.getActivity(listener.webView).startActivity(intent);
	}
}
