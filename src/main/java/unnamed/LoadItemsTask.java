package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import norrinix.client1729098.R;

public final class LoadItemsTask extends AsyncTask {
	private ProgressDialog progressDialog = null;
	private Context context = null;

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadItems(paramArrayOfObject);
	}

	protected final void onPostExecute(Object paramObject) {
		ChannelGroup localGroup = (ChannelGroup) paramObject;
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		// A null or empty result only dismisses the dialog. With several items the first is
		// launched with the whole list as its group; a single item is launched alone.
		if ((localGroup != null) && (localGroup.items != null)
				&& (localGroup.items.size() > 0))
			if (localGroup.items.size() > 1) {
				ChannelGroup newGroup = new ChannelGroup();
				// The new group shares the same list object.
				newGroup.items = localGroup.items;
				InnerItem innerItem = new InnerItem(true, newGroup, null);
				ActionLauncher.launch(this.context,
						(ActionItem) localGroup.items.get(0), innerItem);
			} else if (localGroup.items.size() == 1)
				ActionLauncher.launch(this.context,
						(ActionItem) localGroup.items.get(0), null);
	}

	public LoadItemsTask(Context paramContext) {
		this.context = paramContext;
		this.progressDialog = new ProgressDialog(this.context);
		this.progressDialog.setProgressStyle(0);
		this.progressDialog.setMessage(this.context
				.getString(R.string.loadingstring1));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.show();
	}

	/**
	 * params[0] must parse as an int; params[1] counts as true only for "true", ignoring case. A
	 * missing or bad value is swallowed and yields null.
	 */
	private ChannelGroup loadItems(Object[] paramArrayOfObject) {
		ChannelGroup localGroup = null;
		try {
			localGroup = AppLog.fetchZidItems(this.context, Integer
					.parseInt(paramArrayOfObject[0].toString()), Boolean.parseBoolean(paramArrayOfObject[1].toString()), false);
		} catch (Exception localException) {
		}
		return localGroup;
	}
}
