/*
 * OK handler for PayTask's UnionPay prompt that installs the plugin through UnionPayHelper using
 * the task's activity.
 */
package unnamed;

import android.content.DialogInterface;

final class UnionPayInstallListener implements DialogInterface.OnClickListener {
	private PayTask owner;

	UnionPayInstallListener(PayTask task) {
		this.owner = task;
	}
	public final void onClick(DialogInterface dialog, int which) {
		UnionPayHelper.installPlugin(this.owner.activity);
	}
}
