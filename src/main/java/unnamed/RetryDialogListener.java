/*
 * Handles the Retry button. It starts the page's load task on a new thread and shows the progress
 * dialog, which that load dismisses on success or on exception.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.PersonDetailPageView;

final class RetryDialogListener implements DialogInterface.OnClickListener
{
	private ErrorDialogRunnable3 outer;

	RetryDialogListener(ErrorDialogRunnable3 outer)
	{
		this.outer = outer;
	}

	public final void onClick(DialogInterface dialogInterface, int i)
	{
		new Thread(PersonDetailPageView.getLoadTask(outer.outer.view)).start();

		PersonDetailPageView.getProgressDialog(outer.outer.view).show();
	}
}
