/*
 * Fetches payment order data from the server, then starts the matching payment client.
 * requestPayment runs in the background, builds a PayGet request from the order item and pay type,
 * and stores the parsed reply on the activity with setPayTask. onPostExecute reads that stored
 * orderInfo back, so the store must happen before any client starts. Type 1 goes through
 * SecurePayer with the activity's handler, type 2 through UnionPayHelper.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import norrinix.client1729098.PaylistActivity;
import norrinix.client1729098.R;

public final class PayTask extends AsyncTask {
	final PaylistActivity activity;
	private ActionItem order;
	private Context context;
	private int payType;

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return requestPayment();
	}

	protected final void onPostExecute(Object paramObject) {
		Boolean localBoolean = (Boolean) paramObject;
		// A false result closes the progress dialog and says the call failed. Success dispatches on
		// payType 1 or 2; other types are ignored.
		if (localBoolean.booleanValue())
			try {
				switch (this.payType) {
				case 1:
					SecurePayer payer = new SecurePayer();
					// When SecurePayer accepts the order, the current spinner is swapped for a new
					// paying spinner that stays up while the result is awaited.
					if (payer.pay(PaylistActivity.getPayTask(activity).orderInfo,
							PaylistActivity.getHandler(activity), 1, this.activity)) {
						this.activity.dismissProgress();
						PaylistActivity.setProgressDialog(activity, AppLog.showProgressDialog(
							this.activity, null,
							this.activity.getString(R.string.paying), false));
					}
					break;
				case 2:
					this.activity.dismissProgress();
					String str = PaylistActivity.getPayTask(activity).orderInfo;
					// A non-zero return leads to a dialog whose OK button installs the plugin
					// through UnionPayInstallListener.
					int i = UnionPayHelper
							.startPay(this.activity, null, null, str, "00");
					if (i != 0) {
						AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
						localBuilder
						 	.setIcon(R.drawable.icon32x32)
						 	.setTitle(R.string.prompt)
							.setMessage(R.string.msg_install_unionpay)
							.setPositiveButton(R.string.button_ok, new UnionPayInstallListener(
								this))
							.setNegativeButton(R.string.button_cancel,
								new UnionPayCancelListener(this));
						localBuilder.create().show();
					}
				}
			} catch (Exception localException) {
				// An exception while starting either client shows the same remote-call-failure
				// toast as a failed request; 0 is Toast.LENGTH_SHORT.
				Toast.makeText(this.activity, R.string.remote_call_failed, 0).show();
			}
		else {
			this.activity.dismissProgress();
			Toast.makeText(this.activity, R.string.remote_call_failed, 0).show();
		}
		super.onPostExecute(localBoolean);
	}

	public PayTask(PaylistActivity paramPaylistActivity, ActionItem paramActionItem,
			Context paramContext, int paramInt) {
		this.activity = paramPaylistActivity;
		this.order = paramActionItem;
		this.context = paramContext;
		this.payType = paramInt;
	}

	private Boolean requestPayment() {
		boolean bool = false;
		try {
			// Example: actionId 5, sourceId "7", zid 12, empty actionParam, payType 1 and
			// uiControl 0 give
			// .../pay/PayGet.<format>?ActionID=5&SourceID=7&ZID=12&PayType=1&UIControl=0, followed
			// by the common request parameters.
			PaylistActivity paymentActivity = activity;
			// ZID is followed directly by the order's actionParam. A negative timeoutMs
			// passes false as the third argument.
			PaylistActivity.setPayTask(paymentActivity, new PayTask2(HttpJsonClient.getJson(context,
					ApiRequestParams.resolveApiUrl(this.context, this.order.server)
							+ "/pay/PayGet."
							+ ApiRequestParams.format
							+ "?ActionID=" + this.order.actionId
							+ "&SourceID=" + this.order.sourceId
							+ "&ZID=" + this.order.zid + this.order.actionParam
							+ "&PayType=" + this.payType
							+ "&UIControl=" + this.order.uiControl
							+ ApiRequestParams
									.buildRequestParams(this.context),
					this.order.timeoutMs,
					this.order.timeoutMs >= 0,
					false)));
			// Success is the reply's status flag; any exception, including a failed request,
			// leaves the result false.
			bool = PaylistActivity.getPayTask(this.activity).status.success;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return bool;
	}
}
