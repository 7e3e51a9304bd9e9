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

	/**
	 * These static accessors give other classes access to private state. Each setter returns the
	 * value it stored.
	 */
	public static ProgressDialog setProgressDialog(
			PaylistActivity paramPaylistActivity,
			ProgressDialog paramProgressDialog) {
		paramPaylistActivity.progressDialog = paramProgressDialog;
		return paramProgressDialog;
	}

	public static PayTask2 getPayTask(
			PaylistActivity paramPaylistActivity) {
		return paramPaylistActivity.payTask;
	}

	public static PayTask2 setPayTask(
			PaylistActivity paramPaylistActivity,
			PayTask2 paramPayTask2) {
		paramPaylistActivity.payTask = paramPayTask2;
		return paramPayTask2;
	}

	public static Handler getHandler(
			PaylistActivity paramPaylistActivity) {
		return paramPaylistActivity.handler;
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		MyApplication.activityManager.addActivity(this);
		String str1 = getString(R.string.AnalyticsType);
		if (str1.equals("2"))
			AppLog.trackCreate(this);
		// The starting intent must carry extras, because getExtras() is dereferenced directly.
		this.actionItem = ((ActionItem) getIntent().getExtras()
				.getSerializable("ActionItem"));
		setContentView(R.layout.pay);
		this.payList = ((ListView) findViewById(R.id.paylist));

		String str5 = getString(R.string.alipay);
		// Ids 1 and 2 identify the payment method and do not depend on list position.
		PayItem localPayItem1 = new PayItem(this, str5, 1);
		this.payItems.add(localPayItem1);

		String str6 = getString(R.string.unionpay);
		PayItem localPayItem2 = new PayItem(this, str6, 2);
		this.payItems.add(localPayItem2);

		// The adapter is not passed payItems. The list is filled before the adapter is created.
		PayListAdapter localPayListAdapter = new PayListAdapter(this, this);
		this.payList.setAdapter(localPayListAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		String str1 = getString(R.string.AnalyticsType);
		if (str1.equals("1"))
			NdAnalytics.onStartSession(this);
		else {
			String str3 = getString(R.string.AnalyticsType);
			if (str3.equals("2"))
				AppLog.trackResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		String str1 = getString(R.string.AnalyticsType);
		if (str1.equals("1"))
			NdAnalytics.onStopSession(this);
		else {
			String str3 = getString(R.string.AnalyticsType);
			if (str3.equals("2"))
				AppLog.trackPause(this);
		}
	}

	/**
	 * Clearing the field makes repeated calls a no-op. Exceptions from dismiss are printed and
	 * swallowed.
	 */
	public final void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			return;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// There is no null check here. A null or detached dialog throws, and the catch absorbs
			// it.
			progressDialog.dismiss();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int paramInt1, int paramInt2,
			Intent paramIntent) {
		// Request and result codes are ignored. Any returned data shows the result dialog.
		if (paramIntent != null) {
			String str1 = "";
			// pay_result must be present. The match ignores case, and a value other than the three
			// known ones leaves the message empty.
			String str2 = paramIntent.getExtras().getString("pay_result");
			if (str2.equalsIgnoreCase("success"))
				str1 = getString(R.string.paysuccess);
			else if (str2.equalsIgnoreCase("fail"))
				str1 = getString(R.string.payfail);
			else if (str2.equalsIgnoreCase("cancel"))
				str1 = getString(R.string.paycancel);
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
			localBuilder.setTitle(R.string.payresult);
			localBuilder.setMessage(str1);
			localBuilder.setInverseBackgroundForced(true);

			PayDismissListener payDismissListener = new PayDismissListener(
					this);
			localBuilder.setNegativeButton(R.string.button_ok,
					payDismissListener);

			localBuilder.create().show();
		}
	}
}
