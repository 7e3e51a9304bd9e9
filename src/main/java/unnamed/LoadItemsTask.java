/*
 * Loads a group of items in the background and opens the first one. The constructor shows a
 * spinner, loadItems passes the execute params to AppLog.fetchZidItems, and onPostExecute
 * dismisses the spinner and launches through ActionLauncher, adding the whole list in an InnerItem
 * when more than one item came back.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import norrinix.client1729098.R;

public final class LoadItemsTask extends AsyncTask {
	private ProgressDialog progressDialog = null;
	private Context context = null;

	protected final Object doInBackground(Object[] params) {
		return loadItems(params);
	}

	protected final void onPostExecute(Object result) {
		ChannelGroup group = (ChannelGroup) result;
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		if ((group != null) && (group.items != null)
				&& (group.items.size() > 0))
			if (group.items.size() > 1) {
				// Example: three items launch item 0 with an InnerItem whose new group shares the
				// same three-item list.
				ChannelGroup newGroup = new ChannelGroup();
				newGroup.items = group.items;
				InnerItem innerItem = new InnerItem(true, newGroup, null);
				ActionLauncher.launch(this.context,
						(ActionItem) group.items.get(0), innerItem);
			} else if (group.items.size() == 1)
				ActionLauncher.launch(this.context,
						(ActionItem) group.items.get(0), null);
	}

	public LoadItemsTask(Context context) {
		this.context = context;
		this.progressDialog = new ProgressDialog(this.context);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(this.context
				.getString(R.string.loadingstring1));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.show();
	}

	private ChannelGroup loadItems(Object[] params) {
		ChannelGroup group = null;
		try {
			// Both params are read through toString, so execute(12, true) and execute("12",
			// "true") both give ID 12 and flag true; fewer than two params or a non-numeric ID
			// throws, is swallowed, and yields null.
			group = AppLog.fetchZidItems(this.context, Integer
					.parseInt(params[0].toString()), Boolean.parseBoolean(params[1].toString()), false);
		} catch (Exception e) {
		}
		return group;
	}
}
