/*
 * Opens ManageAccountActivity with the isExtends extra set to true, reaching the activity through
 * the About listener's owning adapter; AboutDialogListener adds it as an optional button.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import norrinix.client1729098.ManageAccountActivity;

final class AccountManageListener implements DialogInterface.OnClickListener {
	private AboutDialogListener owner;

	AccountManageListener(AboutDialogListener aboutListener) {
		owner = aboutListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.owner.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(intent);
	}
}
