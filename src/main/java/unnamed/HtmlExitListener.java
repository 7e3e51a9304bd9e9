/*
 * Handles the confirm button of a dialog bound directly to an HtmlModeActivity. It sets RESULT_OK,
 * calls the application's exitApp, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import norrinix.client1729098.HtmlModeActivity;
import norrinix.client1729098.MyApplication;

public final class HtmlExitListener implements DialogInterface.OnClickListener
{
	public HtmlExitListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	private HtmlModeActivity activity;

	public final void onClick(DialogInterface dialog, int which)
	{
		// All tracked activities are finished before the process ends.
		this.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		// System.exit(0) stops the VM, so nothing runs after this call.
		System.exit(0);
	}
}
