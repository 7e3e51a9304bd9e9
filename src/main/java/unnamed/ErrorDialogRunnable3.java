/*
 * Shows, on the handler's thread, an alert with the load exception's message. It offers retry
 * through RetryDialogListener and close through CloseDialogListener.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;
import norrinix.client1729098.view.PersonDetailPageView;

final class ErrorDialogRunnable3 implements Runnable
{
	final PersonHtmlLoadRunnable outer;

	private Exception error;

	ErrorDialogRunnable3(PersonHtmlLoadRunnable outer, Exception error)
	{
		this.outer = outer;
		this.error = error;
	}

	public final void run()
	{
		try
		{
			new AlertDialog.Builder(PersonDetailPageView.getActivity(outer.view))
			.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)
			.setMessage(this.error.getMessage())
.setPositiveButton(R.string.retry, new RetryDialogListener(this))
			.setNegativeButton(R.string.close, new CloseDialogListener(this)).show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
