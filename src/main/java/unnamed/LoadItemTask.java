/*
 * Fetches one action item off the UI thread and launches it. The constructor shows a cancelable
 * spinner at once, doInBackground calls AppLog.fetchActionItem with the stored request type, and
 * onPostExecute dismisses the spinner and hands any non-null item to ActionLauncher.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import norrinix.client1729098.R;

public final class LoadItemTask extends AsyncTask {
	private ProgressDialog progressDialog = null;
	private Context context = null;
	private int requestType;

	protected final Object doInBackground(Object[] params) {
		return loadItem();
	}

	protected final void onPostExecute(Object result) {
		ActionItem actionItem = (ActionItem) result;
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		if (actionItem != null)
			ActionLauncher.launch(this.context, actionItem, null);
	}

	public LoadItemTask(Context context, int requestType) {
		this.context = context;
		this.requestType = requestType;
		this.progressDialog = new ProgressDialog(this.context);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(this.context
				.getString(R.string.loadingstring1));
		// Cancelling only closes the dialog; the task keeps running and still launches the item
		// when it arrives.
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.show();
	}

	private ActionItem loadItem() {
		ActionItem actionItem = null;
		try {
			actionItem = AppLog.fetchActionItem(
					this.context, false, this.requestType).item;
		} catch (Exception e) {
			// Any failure returns null, which onPostExecute treats as nothing to launch.
			e.printStackTrace();
		}
		return actionItem;
	}
}
