/*
 * Asks the user before acting on a WebView download. Each download start shows a dialog whose
 * confirm button passes the URL to DownloadConfirmListener2 and whose cancel button uses
 * DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ContentShowView;

public final class DownloadStartListener3 implements DownloadListener {
	/**
	 * Package-visible so the confirm listener can reach the view's activity.
	 */
	final ContentShowView view;
	public DownloadStartListener3(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		(new AlertDialog.Builder(ContentShowView.getActivity(view))).setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)
		.setMessage(ContentShowView.getActivity(view).getString(R.string.warnstring3))
		.setPositiveButton(R.string.ensure, new DownloadConfirmListener2(this, url))
		.setNegativeButton(R.string.cancel, new DownloadCancelListener(this))
		.show();
	}
}
