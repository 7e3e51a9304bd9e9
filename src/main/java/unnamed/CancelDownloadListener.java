/*
 * Its empty click handler starts no download; the button's press alone closes the prompt.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the home web view's download prompt; it only dismisses.
 */
final class CancelDownloadListener implements DialogInterface.OnClickListener {
	CancelDownloadListener(DownloadStartListener2 owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
