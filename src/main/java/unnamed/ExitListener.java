package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.MyApplication;
import norrinix.client1729098.PhoneGap;

public final class ExitListener implements DialogInterface.OnClickListener
{
	private PhoneGap activity;

	public ExitListener(PhoneGap paramPhoneGap)
	{
		this.activity = paramPhoneGap;
	}

	/**
	 * Result -1 is RESULT_OK. The application's exit runs before System.exit ends the process.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		this.activity.setResult(-1);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
