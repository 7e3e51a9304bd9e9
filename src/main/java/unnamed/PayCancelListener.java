package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import norrinix.client1729098.PhoneGap;

public final class PayCancelListener implements
		DialogInterface.OnClickListener {
	private PhoneGap activity;

	public PayCancelListener(PhoneGap activity) {
		this.activity = activity;
	}

	/**
	 * Sets RESULT_CANCELED but does not finish, so the activity stays open.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.setResult(Activity.RESULT_CANCELED);
	}
}
