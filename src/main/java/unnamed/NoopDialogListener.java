/*
 * Dialog button handler whose click does nothing, so the button only closes the dialog. The
 * constructor ignores the activity it receives.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.BaseActivity;

public final class NoopDialogListener implements DialogInterface.OnClickListener
{
	public NoopDialogListener(BaseActivity activity) { }
	public final void onClick(DialogInterface dialog, int which) {}
}
