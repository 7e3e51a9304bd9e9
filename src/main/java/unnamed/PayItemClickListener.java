/*
 * Starts payment for the tapped row of the payment list, branching on the row's type. Type 2 shows
 * a paying spinner on the activity and runs PayTask at once. Type 1 first checks for the secure
 * payment package. Any other type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import java.util.List;

import norrinix.client1729098.PaylistActivity;
import norrinix.client1729098.R;

final class PayItemClickListener implements View.OnClickListener {
	private PayListAdapter owner;
	private int position;

	PayItemClickListener(PayListAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		switch (((PayItem) this.owner.items.get(this.position)).type) {
		case 2:
			PaylistActivity.setProgressDialog(this.owner.activity, ProgressDialog.show(this.owner.activity, "", this.owner.activity.getString(R.string.paying)));
			new PayTask(this.owner.activity, this.owner.activity.actionItem, this.owner.context, ((PayItem) this.owner.items.get(this.position)).type).execute();
			break;
		case 1:
			// Alipay needs its secure payment app; install it first when missing
			SecurePayHelper payHelper = new SecurePayHelper(this.owner.activity);
			boolean installed = false;
			// Scans every installed package, comparing names case-insensitively, and stops at the
			// first match.
			List installedPackages = payHelper.context.getPackageManager().getInstalledPackages(0);
			for (int i = 0;i < installedPackages.size();i++) {
				if (((PackageInfo) installedPackages.get(i)).packageName.equalsIgnoreCase("com.alipay.android.app")) {
					installed = true;
					break;
				}
			}
			if (installed == false) {
				// When the package is missing, no PayTask starts from this click; the helper shows
				// a detection spinner and ApkInstallRunnable gets a cache-dir path ending in
				// temp.apk on a new thread.
				String apkPath = payHelper.context.getCacheDir().getAbsolutePath() + "/temp.apk";
				payHelper.progressDialog = AppLog.showProgressDialog(payHelper.context, null, payHelper.context.getString(R.string.detectsecurity), false);
				new Thread(new ApkInstallRunnable(payHelper, apkPath)).start();
			}
			if (installed == true)
				new PayTask(this.owner.activity, this.owner.activity.actionItem, this.owner.context, ((PayItem) this.owner.items.get(this.position)).type).execute();

		}
	}
}
