/*
 * Dialog button handler that opens LoginActivity from the startup loader's activity with isExtends
 * set to true, for a result with request code 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import norrinix.client1729098.LoginActivity;

final class OpenLoginListener2 implements DialogInterface.OnClickListener {
	private FirstRunDialog host;
	
	OpenLoginListener2(FirstRunDialog firstRunDialog) {
		host = firstRunDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(host.loader.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		host.loader.activity.startActivityForResult(intent, 1);
	}
}
