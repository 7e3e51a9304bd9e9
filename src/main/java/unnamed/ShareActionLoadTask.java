/*
 * Loads an ActionItem by share id in the background and launches it through ActionLauncher once
 * loaded. The spinner shown by the constructor is dismissed before any launch. A failed load, or a
 * reply with no item, launches nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import norrinix.client1729098.R;

/**
 * 分享活动加载类
 */
final class ShareActionLoadTask extends AsyncTask<Object, Integer, ActionItem> {

	private ProgressDialog progressDialog = null;
	private Activity activity = null;

	@Override
	protected final ActionItem doInBackground(Object... params) {
		return fetchActionItem(params);
	}

	@Override
	protected final void onPostExecute(ActionItem actionItem) {
		progressDialog.dismiss();
		if (actionItem != null)
			ActionLauncher.launch(activity, actionItem, null);
	}

	public ShareActionLoadTask(Activity activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.activity
				.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	/**
	 * fetchActionItem获取Share2ActionItem
	 * 
	 * @param params
	 * @return ActionItem
	 */
	private ActionItem fetchActionItem(Object... params) {
		ActionItem actionItem = null;
		try {
			StringBuilder builder = new StringBuilder();
			Activity ctx = activity;
			// params[0] must hold the share id. A missing or null first argument throws, the
			// exception is swallowed below, and the result stays null.
			String AIID = params[0].toString();
			// The URL is built in this order: the resolved API host, the Share2ActionItem path
			// with the API format as its extension, the AIID query, and the common request
			// parameters.
			String host = ApiRequestParams.resolveApiUrl(ctx, "");
			builder.append(host);
			builder.append("/content/Share2ActionItem.");
			builder.append(ApiRequestParams.format);
			builder.append("?AIID=");
			builder.append(AIID);
			builder.append(ApiRequestParams.buildRequestParams(ctx));
			ActionItemResult parser = new ActionItemResult(
					HttpJsonClient.getJson(ctx, builder.toString(), 0, true,
							false));
			actionItem = parser.item;
		} catch (Exception e) {
		}
		return actionItem;
	}

}
