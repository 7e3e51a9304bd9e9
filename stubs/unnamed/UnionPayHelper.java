package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import norrinix.client1729098.R;

/**
 * Stand-in for the bank card payment plugin assistant (outside billing service). The plugin is
 * never installed: startPay answers -1 (not started) and installPlugin only says the payment
 * service is not available.
 */
public final class UnionPayHelper {
	private UnionPayHelper() {
	}

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo,
			String mode) {
		return -1;
	}

	public static void installPlugin(Context context) {
		Toast.makeText(context, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
	}
}
