/*
 * Dialog button handler that starts LoginActivity with isExtends set to true and then finishes the
 * current activity, so the user-info screen does not stay behind it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import norrinix.client1729098.LoginActivity;

final class OpenLoginListener implements DialogInterface.OnClickListener {
	private LoginPromptListener parent;

	OpenLoginListener(LoginPromptListener listener) {
		parent = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(parent.owner.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		parent.owner.activity.startActivity(intent);
		parent.owner.activity.finish();
	}
}
