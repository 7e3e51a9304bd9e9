/*
 * Handles the close button of the person page's load-error dialog by finishing the activity that
 * hosts the page.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.PersonDetailPageView;

final class CloseDialogListener implements DialogInterface.OnClickListener
{
	private ErrorDialogRunnable3 outer;

	CloseDialogListener(ErrorDialogRunnable3 outer)
	{
		this.outer = outer;
	}

	public final void onClick(DialogInterface dialogInterface, int i)
	{
		PersonDetailPageView.getActivity(outer.outer.view).finish();
	}
}
