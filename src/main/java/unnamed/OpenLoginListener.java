package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import norrinix.client1729098.LoginActivity;

final class OpenLoginListener implements DialogInterface.OnClickListener {
	private LoginPromptListener parent;

	OpenLoginListener(LoginPromptListener paramLoginPromptListener) {
		parent = paramLoginPromptListener;
	}

	/**
	 * Opens login with isExtends set, then finishes this activity so Back does not return to it.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Intent localIntent = new Intent();
		localIntent.setClass(parent.owner.activity, LoginActivity.class);
		localIntent.putExtra("isExtends", true);
		parent.owner.activity.startActivity(localIntent);
		parent.owner.activity.finish();
	}
}
