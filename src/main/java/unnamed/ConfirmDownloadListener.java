/*
 * Dialog button handler that starts a view intent for the stored address from the activity held by
 * the owning download listener, so the address opens in an app that can display it rather than in
 * the web view.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirm button of the home web view's download prompt: opens the address in the browser.
 */
final class ConfirmDownloadListener implements DialogInterface.OnClickListener {
	private DownloadStartListener2 owner;
	private String url;

	ConfirmDownloadListener(DownloadStartListener2 owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
