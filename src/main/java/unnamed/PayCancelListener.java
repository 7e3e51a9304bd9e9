package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.PhoneGap;

public final class PayCancelListener implements
		DialogInterface.OnClickListener {
	private PhoneGap activity;

	public PayCancelListener(PhoneGap paramPhoneGap) {
		this.activity = paramPhoneGap;
	}

	/**
	 * Sets result 0 (cancelled) but does not finish, so the activity stays open.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.activity.setResult(0);
	}
}
