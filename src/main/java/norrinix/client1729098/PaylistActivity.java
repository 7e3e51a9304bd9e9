/*
 * Presents two payment methods for an ActionItem passed in the intent, and shows the outcome that
 * a launched payment activity returns. onCreate registers the activity with the application's
 * activity manager, reads the ActionItem and fills payItems. PayListAdapter receives the activity
 * instead of the list. The static accessors expose progressDialog, payTask and handler to code
 * outside the class. onActivityResult maps the pay_result extra to a message and shows it in a
 * dialog.
 */
package norrinix.client1729098;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.PayDismissListener;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayResultHandler;
import unnamed.PayTask2;

/**
 * Shows the payment choices and the result of a payment. AnalyticsType "1" uses NdAnalytics
 * sessions, "2" uses AppLog tracking, and any other value records nothing.
 */
public class PaylistActivity extends Activity {
  public ArrayList payItems = new ArrayList();
  private ListView payList;
  private PayTask2 payTask;
  private ProgressDialog progressDialog = null;
  private Handler handler = new PayResultHandler(this);
  public ActionItem actionItem;

	public static ProgressDialog setProgressDialog(
			PaylistActivity activity,
			ProgressDialog progressDialog) {
		activity.progressDialog = progressDialog;
		return progressDialog;
	}

	public static PayTask2 getPayTask(
			PaylistActivity activity) {
		return activity.payTask;
	}

	public static PayTask2 setPayTask(
			PaylistActivity activity,
			PayTask2 payTask) {
		activity.payTask = payTask;
		return payTask;
	}

	public static Handler getHandler(
			PaylistActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		if (getString(R.string.AnalyticsType).equals("2"))
			AppLog.trackCreate(this);
		// getExtras() is read without a null check, so the launching intent must carry extras that
		// hold an ActionItem.
		this.actionItem = ((ActionItem) getIntent().getExtras()
				.getSerializable("ActionItem"));
		setContentView(R.layout.pay);
		this.payList = ((ListView) findViewById(R.id.paylist));

		// The payment items get ids 1 and 2 in display order. payItems is filled before the
		// adapter is created.
		String alipayLabel = getString(R.string.alipay);
		PayItem alipayItem = new PayItem(this, alipayLabel, 1);
		this.payItems.add(alipayItem);

		String unionpayLabel = getString(R.string.unionpay);
		PayItem unionpayItem = new PayItem(this, unionpayLabel, 2);
		this.payItems.add(unionpayItem);

		PayListAdapter adapter = new PayListAdapter(this, this);
		this.payList.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.AnalyticsType).equals("1"))
			NdAnalytics.onStartSession(this);
		else {
			if (getString(R.string.AnalyticsType).equals("2"))
				AppLog.trackResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.AnalyticsType).equals("1"))
			NdAnalytics.onStopSession(this);
		else {
			if (getString(R.string.AnalyticsType).equals("2"))
				AppLog.trackPause(this);
		}
	}

	/**
	 * The dialog is dismissed and the field cleared only when a dialog is set, so a second call
	 * does nothing. If dismiss throws, the exception is printed and the field keeps its dialog.
	 */
	public final void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Any exception from dismiss, including the case where no dialog is set, is caught and
			// printed, so destruction continues.
			progressDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A null result intent produces no dialog at all.
		if (data != null) {
			String message = "";
			// The result is compared ignoring case, so "SUCCESS" maps to paysuccess. A value other
			// than success, fail or cancel leaves message at its initial value.
			String payResult = data.getExtras().getString("pay_result");
			if (payResult.equalsIgnoreCase("success"))
				message = getString(R.string.paysuccess);
			else if (payResult.equalsIgnoreCase("fail"))
				message = getString(R.string.payfail);
			else if (payResult.equalsIgnoreCase("cancel"))
				message = getString(R.string.paycancel);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.payresult);
			builder.setMessage(message);
			builder.setInverseBackgroundForced(true);

			// The dialog has a single button, wired to a PayDismissListener that receives this
			// activity.
			PayDismissListener payDismissListener = new PayDismissListener(
					this);
			builder.setNegativeButton(R.string.button_ok,
					payDismissListener);

			builder.create().show();
		}
	}
}
