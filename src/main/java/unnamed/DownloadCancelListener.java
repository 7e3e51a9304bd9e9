/*
 * Cancel handler for the download prompts; pressing it only lets the dialog close.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * Cancel button of the download prompts; it only dismisses.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener() {
	}

	/**
	 * The download listener argument is not stored.
	 */
	DownloadCancelListener(DownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
