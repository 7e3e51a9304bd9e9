/*
 * Gets main's activity from either startup dialog. On click it sets the result to OK, asks
 * MyApplication to exit, then ends the process with System.exit(0). Nothing after that call runs,
 * so setResult and exitApp must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import norrinix.client1729098.MyApplication;
import norrinix.client1729098.main;

/**
 * Close-app button of the startup error dialogs: closes the app the way the exit dialog does.
 */
final class CloseAppClickListener implements DialogInterface.OnClickListener {
	private main activity;

	CloseAppClickListener(ErrorDialogRunnable owner) {
		this.activity = owner.loader.activity;
	}

	CloseAppClickListener(StartupErrorDialog owner) {
		this.activity = owner.loader.activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
