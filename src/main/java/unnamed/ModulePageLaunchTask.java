/*
 * Fetches a dynamic module page in the background, then either opens it in a new BaseActivity or
 * embeds a ModulePageView in container. The constructor shows a spinner, and fetchResult stores
 * the reply in modulePage. onPostExecute routes on displayMode, reports a failed status through
 * ActionLauncher.showError, and dismisses the spinner. The page is requested by actionItem.pageId
 * alone rather than by zid and actionId.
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
import norrinix.client1729098.view.ModulePageView;

/**
 * 模块页面执行类
 */
public final class ModulePageLaunchTask extends AsyncTask<Object, Integer, ModulePage> {
	private int displayMode = -1;
	/**
	 * Null after a failed fetch; onPostExecute then skips both branches and only dismisses the
	 * spinner.
	 */
	private ModulePage modulePage = null;
	private InnerItem innerItem = null;
	private Context context = null;
	private Intent intent = null;

	private ActionItem actionItem = null;

	private String actionParam = "";
	private LayoutRelative container = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	private ProgressDialog progressDialog = null;

	@Override
	protected final ModulePage doInBackground(Object... params) {
		return fetchResult();
	}

	@Override
	protected final void onPostExecute(ModulePage result) {
		if (modulePage != null && modulePage.status.success) {
			// 0 starts BaseActivity, 1 starts it for a result with request code 60234, and a
			// negative displayMode builds the view in place with the given layoutParams.
			if (displayMode >= 0) {
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ModulePage", this.modulePage);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				if (!actionItem.keepHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (displayMode == 0)
					context.startActivity(intent);
				else if (displayMode == 1)
					((Activity) context).startActivityForResult(intent, 60234);
			} else {
				ModulePageView module = new ModulePageView(context);
				module.setLayoutParams(layoutParams);
				// The context is cast to BaseActivity, so embedding needs such an activity; the
				// cast throws otherwise.
				module.initView((BaseActivity) context, actionItem, modulePage);
				container.addView(module);
			}
		} else if (modulePage != null) {
			ActionLauncher.showError((Activity) context, modulePage.status.message,
					modulePage.status);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public ModulePageLaunchTask(Context context, ActionItem actionItem,
			Intent intent, String actionParam, int displayMode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.intent = null;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.actionParam = actionParam;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private ModulePage fetchResult() {
		try {
			// Appends this task's actionParam to the item's own actionParam, so a and &b are sent
			// as a&b.
			modulePage = AppLog.fetchDynaPage(context, actionItem.pageId,
					actionItem.actionParam + actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			ActionLauncher.showError((Activity) context, e.getMessage(), null);
		}
		return modulePage;
	}

}
