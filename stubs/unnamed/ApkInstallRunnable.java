package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import norrinix.client1729098.R;

/**
 * Stand-in for the wallet's secure-pay component install (outside billing code). There is no
 * component to install here: on the main thread it closes the "checking" dialog and says the
 * payment service is not available.
 */
public final class ApkInstallRunnable implements Runnable {
	private SecurePayHelper helper;

	public ApkInstallRunnable(SecurePayHelper helper, String apkPath) {
		this.helper = helper;
	}

	public void run() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(this);
			return;
		}
		if (helper.progressDialog != null)
			helper.progressDialog.dismiss();
		Toast.makeText(helper.context, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
	}
}
