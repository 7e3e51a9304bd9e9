/*
 * Dialog button handler that opens RegActivity with isExtends set to true. It uses request code 1,
 * the same as the login button, so the code alone does not show which screen returned.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import norrinix.client1729098.RegActivity;

final class OpenRegisterListener2 implements DialogInterface.OnClickListener {
	private FirstRunDialog host;
	
	OpenRegisterListener2(FirstRunDialog firstRunDialog) {
		host = firstRunDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(host.loader.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		host.loader.activity.startActivityForResult(intent, 1);
	}
}
