package unnamed;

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
		// -1 is Activity.RESULT_OK. All tracked activities are finished before the process ends.
		this.activity.setResult(-1);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
