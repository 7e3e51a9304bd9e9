/*
 * Fetches a content page for an action item in the background, then either opens it in a new
 * BaseActivity or embeds a detail view in container. actionItem.style picks both the fetch call in
 * fetchResult and the view built in onPostExecute, so the two switches must stay in step. Style 2
 * builds CommodityDetailPageView, styles 3 and 301 use the default-page fetch, and 0 or any other
 * value fetches with the screen width and shows ContentShowView. The constructor shows the
 * spinner, and the end of onPostExecute dismisses it.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.component.LayoutRelative;
import norrinix.client1729098.view.CommodityDetailPageView;
import norrinix.client1729098.view.ContentShowView;
import norrinix.client1729098.view.PersonDetailPageView;
import norrinix.client1729098.view.WeiboDetailPageView;

/**
 * 内容请求类
 */
public final class HtmlPageLaunchTask extends AsyncTask<Object, Integer, HtmlPageInfo> {
	private int displayMode = -1;
	/**
	 * Written by fetchResult and read by onPostExecute in place of its parameter. It is null after
	 * a failed fetch, which skips both branches.
	 */
	private HtmlPageInfo htmlPageInfo = null;
	private InnerItem innerItem = null;
	private Context context = null;
	private Intent intent = null;

	private ActionItem actionItem = null;

	private String actionParam = "";
	private LayoutRelative container = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	private ProgressDialog progressDialog = null;

	@Override
	protected final HtmlPageInfo doInBackground(Object... params) {
		return fetchResult();
	}

	@Override
	protected final void onPostExecute(HtmlPageInfo result) {
		if (htmlPageInfo != null && htmlPageInfo.status.success) {
			// displayMode 0 starts the activity, 1 starts it for a result with request code 60234,
			// and a negative value embeds a view. The intent carries the page plus the item's ids
			// and params.
			if (displayMode >= 0) {
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("HtmlPageInfo", htmlPageInfo);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// Without keepHistory the new activity is flagged NO_HISTORY; setFlags overwrites
				// the intent's flags rather than adding to them.
				if (!actionItem.keepHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (displayMode == 0)
					context.startActivity(intent);
				else if (displayMode == 1)
					((Activity) context).startActivityForResult(intent, 60234);
			} else {
				// Style 301 gets PersonDetailPageView; an unmatched style falls back to
				// ContentShowView, the same as style 0.
				switch (actionItem.style) {
				case 0: // 内容展示
					ContentShowView contentShowView = new ContentShowView(
							context);
					contentShowView.setLayoutParams(layoutParams);
					contentShowView.initView((BaseActivity) context, actionItem,
							htmlPageInfo);
					container.addView(contentShowView);
					break;
				case 2:
					CommodityDetailPageView commodityView = new CommodityDetailPageView(
							context);
					commodityView.setLayoutParams(layoutParams);
					commodityView.initView((BaseActivity) context, actionItem, htmlPageInfo);
					container.addView(commodityView);
					break;
				case 3:
					WeiboDetailPageView weiboView = new WeiboDetailPageView(context);
					weiboView.setLayoutParams(layoutParams);
					weiboView.initView((BaseActivity) context, actionItem, htmlPageInfo);
					container.addView(weiboView);
					break;
				case 301:
					PersonDetailPageView personView = new PersonDetailPageView(context);
					personView.setLayoutParams(layoutParams);
					personView.initView((BaseActivity) context, actionItem, htmlPageInfo);
					container.addView(personView);
					break;
				default:
					ContentShowView contentShow = new ContentShowView(context);
					contentShow.setLayoutParams(layoutParams);
					contentShow.initView((BaseActivity) context, actionItem,
							htmlPageInfo);
					container.addView(contentShow);
					break;
				}
			}
		} else if (htmlPageInfo != null) {
			ActionLauncher.showError((Activity) context, htmlPageInfo.status.message,
					htmlPageInfo.status);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public HtmlPageLaunchTask(Context context, ActionItem actionItem,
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

	private HtmlPageInfo fetchResult() {
		try {
			// Styles 2, 3 and 301 request with an empty sourceId, a fixed width of 200 and a final
			// flag of true. The default path sends the sourceId, the measured width and false.
			switch (actionItem.style) {
			case 2:
				htmlPageInfo = AppLog.fetchContentPage(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam + actionParam, 1, 0, "", "", 200, actionItem, true);
				break;
			case 3:
			case 301:
				htmlPageInfo = AppLog.fetchDefaultContentPage(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam + actionParam, 1, 0, "", "", 200, actionItem, true);
				break;
			case 0:
			default:
				// The context must be an Activity here, because the display metrics come from its
				// window manager.
				DisplayMetrics metrics = new DisplayMetrics();
				((Activity) context).getWindowManager().getDefaultDisplay()
						.getMetrics(metrics);
				// Leaves a 40-pixel margin, so a 1080-pixel screen gives 1040. Only a screen
				// exactly 40 pixels wide yields 0, and that 0 is replaced by 280.
				int width = metrics.widthPixels - 40;
				if (width == 0)
					width = 280;
				
				// NoOptimize in the private htmlshow preferences defaults to 0 when never written
				// and is passed straight through as a request argument.
				SharedPreferences prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
				int noOptimize = prefs.getInt("NoOptimize", 0);
			
				htmlPageInfo = AppLog.fetchContentPage(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, actionItem.actionParam
						+ actionParam, 1, noOptimize, "", "", width, actionItem,
						false);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			ActionLauncher.showError((Activity) context, e.getMessage(), null);
		}
		return htmlPageInfo;
	}

}
