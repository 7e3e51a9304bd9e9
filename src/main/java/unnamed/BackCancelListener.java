/*
 * Handles the negative button of the exit dialog that BackClickListener shows. It sets
 * RESULT_CANCELED on the owner's activity, and the activity stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class BackCancelListener implements DialogInterface.OnClickListener {

	private BackClickListener owner;

	BackCancelListener(BackClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
