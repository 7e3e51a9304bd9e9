/*
 * Keeps its UpdateDialogTask. On click it builds an ACTION_VIEW intent from the task's apkUrl and
 * starts it through the activity reached along the owner and host fields.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Update button of the update dialog: opens the new version's download address in the browser.
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	private UpdateDialogTask owner;

	UpdateConfirmListener(UpdateDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.host.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.apkUrl)));
	}
}
