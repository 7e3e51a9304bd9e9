/*
 * Handles the negative button of HtmlBackClickListener's exit dialog. It sets RESULT_CANCELED on
 * the owner's activity, and the activity stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class HtmlBackCancelListener implements DialogInterface.OnClickListener {

	private HtmlBackClickListener owner;

	HtmlBackCancelListener(HtmlBackClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
