/*
 * Confirm handler for the prompt shown for "down:" links. It starts a view intent for the stored
 * address from the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirm button of the "down:" link prompt: opens the address in the browser.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private String url;
	private Activity activity;

	DownloadConfirmListener(String url, Activity activity) {
		this.url = url;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
