/*
 * Dialog button handler that holds an HtmlModeActivity directly instead of an owning listener. A
 * click only sets RESULT_CANCELED as that activity's result.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import norrinix.client1729098.HtmlModeActivity;

public final class HtmlCancelListener implements DialogInterface.OnClickListener
{
	public HtmlCancelListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	private HtmlModeActivity activity;

	public final void onClick(DialogInterface dialog, int which)
	{
		// The activity stays open.
		this.activity.setResult(Activity.RESULT_CANCELED);
	}
}
