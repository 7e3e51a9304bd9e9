/*
 * Quits the app from a dialog button: it marks the PhoneGap activity's result as RESULT_OK, calls
 * exitApp on the shared application instance, then ends the process with status 0.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import norrinix.client1729098.MyApplication;
import norrinix.client1729098.PhoneGap;

public final class ExitListener implements DialogInterface.OnClickListener
{
	private PhoneGap activity;

	public ExitListener(PhoneGap activity)
	{
		this.activity = activity;
	}

	/**
	 * The application's exit runs before System.exit ends the process.
	 */
	public final void onClick(DialogInterface dialog, int which)
	{
		this.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
