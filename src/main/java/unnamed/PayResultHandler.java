/*
 * Handles the payment result posted as message 1 with a string payload. It closes the paying
 * spinner and checks the signature with the key held by the activity's stored pay reply. It then
 * finishes the activity on success or shows an alert; other message codes only reach the base
 * handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import norrinix.client1729098.PaylistActivity;
import norrinix.client1729098.R;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity paramPaylistActivity) {
		this.activity = paramPaylistActivity;
	}

	public final void handleMessage(Message paramMessage) {
		try {
			String str1 = (String) paramMessage.obj;
			switch (paramMessage.what) {
			case 1:
				this.activity.dismissProgress();
				try {
					// Take the "{...}" status that follows resultStatus=
					int i = str1.indexOf("resultStatus=");
					String str2 = "resultStatus=";
					int j = str2.length() + i;
					// Example: for ...resultStatus={9000}..., j points at the opening brace and
					// the substring runs through the first } after it, giving {9000}.
					String str3 = str1.substring(j, str1.indexOf("}", j) + 1);
					PayResultChecker checker = new PayResultChecker(str1);
					int result = checker.checkSign(PaylistActivity.getPayTask(this.activity).signKey);
					// A check result of 1 shows the sign-check failure alert and skips the status
					// test.
					if (result == 1) {
						AppLog.showAlert(this.activity, this.activity.getString(R.string.prompt), this.activity.getResources().getString(R.string.check_sign_failed), android.R.drawable.ic_dialog_alert);
						break;
					}
					// {9000} is the success status
					if (str3.equals("{9000}")) {
						this.activity.setResult(this.activity.actionItem.uiControl);
						this.activity.finish();
						break;
					}
					// Any other status loses its braces and picks a string resource by name, e.g.
					// {1234} reads alpay_error_1234.
					AppLog.showAlert(this.activity, this.activity.getString(R.string.prompt), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_"+str3.substring(1, str3.length()-1), "string", this.activity.getPackageName())), R.drawable.infoicon);
					break;
				} catch (Exception localException2) {
					// A parse or resource lookup failure falls back to showing the raw payload.
					localException2.printStackTrace();
					AppLog.showAlert(this.activity, this.activity.getString(R.string.prompt), str1, R.drawable.infoicon);
					break;
				}
			default:
			    break;
			}
			super.handleMessage(paramMessage);
		} catch (Exception localException1) {
			localException1.printStackTrace();
		}
	}
}
