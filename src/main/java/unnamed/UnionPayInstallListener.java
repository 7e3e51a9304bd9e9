package unnamed;

import android.content.DialogInterface;

final class UnionPayInstallListener implements DialogInterface.OnClickListener {
	private PayTask owner;

	UnionPayInstallListener(PayTask paramPayTask) {
		this.owner = paramPayTask;
	}
	/**
	 * Only starts the plugin install; payment is not retried here.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		UnionPayHelper.installPlugin(this.owner.activity);
	}
}
