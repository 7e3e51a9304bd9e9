/*
 * Handles the confirm button of the exit dialog opened by HtmlTopTouchListener. It sets RESULT_OK,
 * calls the application's exitApp, and then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import norrinix.client1729098.MyApplication;

final class TouchExitListener implements DialogInterface.OnClickListener {

	private HtmlTopTouchListener owner;

	TouchExitListener(HtmlTopTouchListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
	
}
