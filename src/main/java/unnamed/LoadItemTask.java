package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import norrinix.client1729098.R;

public final class LoadItemTask extends AsyncTask {
	private ProgressDialog progressDialog = null;
	private Context context = null;
	private int requestType;

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadItem();
	}

	protected final void onPostExecute(Object paramObject) {
		ActionItem localActionItem = (ActionItem) paramObject;
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		if (localActionItem != null)
			ActionLauncher.launch(this.context, localActionItem, null);
	}

	/**
	 * Shows the spinner (style 0) at once, so construct this on the UI thread just before execute.
	 */
	public LoadItemTask(Context paramContext, int paramInt) {
		this.context = paramContext;
		this.requestType = paramInt;
		this.progressDialog = new ProgressDialog(this.context);
		this.progressDialog.setProgressStyle(0);
		this.progressDialog.setMessage(this.context
				.getString(R.string.loadingstring1));
		// Cancelling only dismisses the dialog; the task keeps running and still launches its
		// result.
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.show();
	}

	/**
	 * Any exception yields null, and onPostExecute then launches nothing.
	 */
	private ActionItem loadItem() {
		ActionItem localActionItem = null;
		try {
			localActionItem = AppLog.fetchActionItem(
					this.context, false, this.requestType).item;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return localActionItem;
	}
}
