package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import norrinix.client1729098.RegActivity;

final class OpenRegisterListener implements DialogInterface.OnClickListener {
	private LoginPromptListener parent;

	OpenRegisterListener(LoginPromptListener paramLoginPromptListener) {
		parent = paramLoginPromptListener;
	}

	/**
	 * Opens registration with isExtends set, then finishes this activity so Back does not return
	 * to it.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Intent localIntent = new Intent();
		localIntent.setClass(parent.owner.activity,RegActivity.class);
		localIntent.putExtra("isExtends", true);
		parent.owner.activity.startActivity(localIntent);
		parent.owner.activity.finish();
	}
}
