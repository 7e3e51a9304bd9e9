/*
 * Fetches the first page of a list for an action item in the background, then either opens it in a
 * new BaseActivity or embeds, in container, a list view chosen by actionItem.style. fetchResult
 * stores the reply in listInfo, and onPostExecute reads it back. Success needs both an ok status
 * and at least one item or group. The constructor shows the spinner at once, and onPostExecute
 * dismisses it after routing.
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
import norrinix.client1729098.view.CListFullView;
import norrinix.client1729098.view.CListGalleryView;
import norrinix.client1729098.view.CListGridImgTxtView;
import norrinix.client1729098.view.CListGridView;
import norrinix.client1729098.view.CListMapView;
import norrinix.client1729098.view.CListView;
import norrinix.client1729098.view.CShakeView;

/**
 * 列表请求类
 */
public final class ListLaunchTask extends AsyncTask<Object, Integer, ListInfo> {
	private int displayMode = -1;
	/**
	 * Shared between the worker and UI steps. It stays null when fetchResult throws, and then
	 * onPostExecute shows nothing and only dismisses the spinner.
	 */
	private ListInfo listInfo = null;
	private InnerItem innerItem = null;
	private Context context = null;
	private Intent intent = null;

	private ActionItem actionItem = null;

	private String actionParam = "";
	private LayoutRelative container = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	private ProgressDialog progressDialog = null;

	@Override
	protected final ListInfo doInBackground(Object... params) {
		return fetchResult();
	}

	@Override
	protected final void onPostExecute(ListInfo result) {
		// An ok status with no items and no groups fails this test and drops into the error branch
		// below, which shows status.message.
		if (listInfo != null && listInfo.status.success
				&& (listInfo.items.size() > 0 || listInfo.groups.size() > 0)) {
			// A non-negative displayMode launches BaseActivity carrying the list and the item's
			// ids: 0 uses startActivity, and 1 uses startActivityForResult with request code
			// 60234.
			if (displayMode >= 0) {
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ListInfo", this.listInfo);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// setFlags replaces the intent's flags, so NO_HISTORY is the only flag set when
				// keepHistory is false.
				if (!actionItem.keepHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (displayMode == 0)
					context.startActivity(intent);
				else if (displayMode == 1)
					((Activity) context).startActivityForResult(intent, 60234);
			} else {

				// 按模块类型选择列表视图
				switch (actionItem.style) {
				// Styles 1 to 4 each get their own view class; styles 5 and 6 and any unlisted
				// style share the plain CListView.
				case 1:

					CListGridView clistGridView = new CListGridView(context);
					clistGridView.setLayoutParams(layoutParams);

					clistGridView.initView((BaseActivity) context, actionItem,
							listInfo);

					container.addView(clistGridView);
					break;
				case 2:
					CListGalleryView clistGalleryView = new CListGalleryView(
							context);
					clistGalleryView.setLayoutParams(layoutParams);

					clistGalleryView.initView((BaseActivity) context, actionItem,
							listInfo);
					container.addView(clistGalleryView);
					break;
				case 3:
					CListGridImgTxtView clistGridImgTxtView = new CListGridImgTxtView(
							context);
					clistGridImgTxtView.setLayoutParams(layoutParams);

					clistGridImgTxtView.initView((BaseActivity) context, actionItem,
							listInfo);
					container.addView(clistGridImgTxtView);
					break;
				case 4:
					CListFullView clistFullView = new CListFullView(
							context);
					clistFullView.setLayoutParams(layoutParams);

					clistFullView.initView((BaseActivity) context, actionItem,
							listInfo);
					container.addView(clistFullView);
					break;
				case 5:
					CListView cListView = new CListView(context);
					cListView.setLayoutParams(layoutParams);

					cListView.initView((BaseActivity) context, actionItem, listInfo);
					container.addView(cListView);
					break;
				case 6:
					CListView clistView = new CListView(context);
					clistView.setLayoutParams(layoutParams);

					clistView.initView((BaseActivity) context, actionItem, listInfo);
					container.addView(clistView);
					break;
				case 10:
					// The showMap string resource acts as a switch. Only the exact value 1 builds
					// CListMapView, which is initialised without the action item; any other value
					// falls back to CListView.
					if (context.getString(R.string.showMap).equals("1")) {
						CListMapView mapView = new CListMapView(context);
						mapView.setLayoutParams(layoutParams);

						mapView.initView((BaseActivity) context, listInfo);
						container.addView(mapView);
					} else {
						CListView clistView10 = new CListView(context);
						clistView10.setLayoutParams(layoutParams);

						clistView10
								.initView((BaseActivity) context, actionItem, listInfo);
						container.addView(clistView10);
					}
					break;
				// These four styles build CShakeView, which is not given the fetched list. The
				// list must still hold an item or group for the code to reach this switch.
				case 11:
				case 12:
				case 18:
				case 19:
					CShakeView cShakeView = new CShakeView(context);
					cShakeView.setLayoutParams(layoutParams);

					cShakeView.initView((BaseActivity) context, actionItem);
					container.addView(cShakeView);
					break;
				default:
					CListView defaultListView = new CListView(context);
					defaultListView.setLayoutParams(layoutParams);

					defaultListView.initView((BaseActivity) context, actionItem, listInfo);
					container.addView(defaultListView);
					break;
				}
			}
		} else if (listInfo != null) {
			ActionLauncher.showError((Activity) context, listInfo.status.message,
					listInfo.status);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public ListLaunchTask(Context context, ActionItem actionItem, Intent intent,
			String actionParam, int displayMode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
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

	/**
	 * fetchResult取第一页
	 * 
	 * @return ListInfo
	 */
	private ListInfo fetchResult() {
		try {
			// 取第一页
			listInfo = AppLog.fetchListPage(context, actionItem,
					actionParam, 1, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			ActionLauncher.showError((Activity) context, e.getMessage(), null);
		}
		return listInfo;
	}

}
