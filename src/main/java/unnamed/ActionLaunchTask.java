/*
 * Loads one action's result off the UI thread, then either opens it in a new BaseActivity or
 * embeds it as an ActionView in container. The constructor stores its inputs and shows a spinner
 * at once. doInBackground calls fetchResult, which stores the reply in the result field.
 * onPostExecute reads that field, routes on displayMode, reports a failed status through
 * ActionLauncher.showError, and dismisses the spinner. The context must be an Activity for the
 * error and for-result paths, and a BaseActivity when embedding.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.component.LayoutRelative;
import norrinix.client1729098.view.ActionView;

/**
 * 模块执行类
 */
public final class ActionLaunchTask extends AsyncTask<Object, Integer, ActionItem3> {
	private InnerItem innerItem = null;
	private Context context = null;
	private Intent intent = null;
	private int displayMode = -1;

	private int shareType = 0;

	/**
	 * Set by fetchResult on the worker thread and read by onPostExecute. It stays null when the
	 * fetch throws, and then neither branch runs.
	 */
	private ActionItem3 result;
	private ActionItem actionItem = null;

	private String actionParam = "";
	private LayoutRelative container = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	private ProgressDialog progressDialog = null;

	@Override
	protected final ActionItem3 doInBackground(Object... params) {
		return fetchResult();
	}

	@Override
	protected final void onPostExecute(ActionItem3 result) {
		if (this.result!=null&&this.result.status.success) {
			// Any displayMode of zero or more hands the result to a new BaseActivity through
			// extras: 0 uses a plain start and 1 starts for a result with request code 60234. A
			// negative value embeds the view in container instead.
			if (displayMode >= 0) {
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ApiFormShowList", this.result);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				intent.putExtra("ShareType", shareType);
				// setFlags replaces any flags already on the intent, so an item without
				// keepHistory leaves no history entry.
				if (!actionItem.keepHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (displayMode == 0)
					context.startActivity(intent);
				else if (displayMode == 1)
					((Activity) context).startActivityForResult(intent, 60234);
			} else {
				ActionView itemView = new ActionView(context);

				itemView.setLayoutParams(layoutParams);

				itemView.initView((BaseActivity)context, actionItem, this.result, shareType);
				container.addView(itemView);
			}
		} else if (this.result!=null) {
			ActionLauncher.showError((Activity) context, this.result.status.message, this.result.status);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public ActionLaunchTask(Context context, ActionItem actionItem,
			Intent intent, String actionParam, int shareType, int displayMode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.intent = null;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		this.actionParam = actionParam;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	/**
	 * fetchResult根据指定ID取活动
	 * 
	 * @return ActionItem3
	 */
	private ActionItem3 fetchResult() {
		try {
			// The request parameter is the item's own actionParam with this task's actionParam
			// appended; an empty actionParam sends the item's value unchanged.
			result = AppLog.fetchAction(context, actionItem.zid,
					actionItem.actionId, actionItem.sourceId, actionItem.actionParam
							+ actionParam, actionItem, false);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			ActionLauncher.showError((Activity) context, e.getMessage(), null);
		}
		return result;
	}
}
