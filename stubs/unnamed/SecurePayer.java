package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the wallet's secure-pay client (outside billing service). It answers every order
 * unpaid: the result "resultStatus={4000}" goes to the caller's handler on the next loop. Only a
 * test may make it answer paid ({@link #setPaid}).
 */
public final class SecurePayer {
	private static boolean paid;

	public SecurePayer() {
	}

	/** For tests only: the next payments answer "resultStatus={9000}" (paid). */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public boolean pay(String orderInfo, Handler callback, int what, Activity activity) {
		callback.sendMessage(callback.obtainMessage(what,
				"resultStatus={" + (paid ? "9000" : "4000") + "};memo={};result={}"));
		return true;
	}
}
