package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Stand-in for the wallet's secure-pay install helper (outside billing code): it only holds the
 * context and the "checking" progress dialog that ApkInstallRunnable closes.
 */
public final class SecurePayHelper {
	public Context context;
	public ProgressDialog progressDialog;

	public SecurePayHelper(Context context) {
		this.context = context;
	}
}
