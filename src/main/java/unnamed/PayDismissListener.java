/*
 * Dialog button handler that dismisses the dialog, sets the activity's result to the current
 * action item's uiControl value and finishes the payment list.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PayDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.setResult(this.activity.actionItem.uiControl);
		this.activity.finish();
	}
}
