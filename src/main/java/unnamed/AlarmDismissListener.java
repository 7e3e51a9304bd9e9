/*
 * Dialog button handler that closes the given AlarmAlert, whatever button index it receives.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarmAlert = null;

	public AlarmDismissListener(AlarmAlert alarmAlert) {
		this.alarmAlert = alarmAlert;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		alarmAlert.finish();
	}
}
