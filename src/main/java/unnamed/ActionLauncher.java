/*
 * Dispatches an ActionItem by moduleId and then by type. Types that need data go through a launch
 * task, which loads the data and then starts BaseActivity with it. The remaining types build an
 * intent and pass it to start(), which adds the new-task flag when the caller is not an Activity.
 * showActions, errorChoices and showError build the choosers and the error dialog that offer items
 * to open.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.ImageViewerActivity;
import norrinix.client1729098.MyApplication;
import norrinix.client1729098.PaylistActivity;
import norrinix.client1729098.R;

/**
 * Central navigation: opens an ActionItem on a new screen, the same way BaseActivity.openItem
 * builds it in place. Lists, content pages, forms and module pages are fetched by their launch
 * task, which then starts BaseActivity with the data; the other types fire their intent directly.
 */
public final class ActionLauncher {

	/**
	 * Only static helpers; no instances are made.
	 */
	private ActionLauncher() {
	}

	/**
	 * An Activity caller gets the page back for result (request 60234), so the result codes of the
	 * child screen reach it. innerItem may be null; when set it gives the sub-tab bar.
	 */
	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		// 1 when the caller is an Activity, so it can get the page back for result; 0 for any
		// other context.
		int displayMode = (context instanceof Activity) ? 1 : 0;
		// Module pages win over type: an item with moduleId 5 and type 1 opens as a module page,
		// not as a list.
		if (item.moduleId > 0) {
			new ModulePageLaunchTask(context, item, null, "", displayMode, innerItem, null, null).execute();
			return;
		}
		switch (item.type) {
		case 1:
			new ListLaunchTask(context, item, null, "", displayMode, innerItem, null, null).execute();
			return;
		case 2:
			new HtmlPageLaunchTask(context, item, null, "", displayMode, innerItem, null, null).execute();
			return;
		case 3:
			new ActionLaunchTask(context, item, null, "", 0, displayMode, innerItem, null, null).execute();
			return;
		case 14:
			// An installed package with this id is launched; otherwise the item is shown as a
			// content page.
			Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(item.packageId.replace("&PackageID=", ""));
			if (launchIntent != null) {
				start(context, launchIntent);
				return;
			}
			// fall through: BaseActivity builds the page from the item
		case 10:
			// Type 10 items, and type 14 items with no installed package, reach here; BaseActivity
			// gets the item and innerItem as extras.
			Intent pageIntent = new Intent(context, BaseActivity.class);
			pageIntent.putExtra("ActionItem", item);
			pageIntent.putExtra("InnerItem", innerItem);
			if (displayMode == 1)
				((Activity) context).startActivityForResult(pageIntent, 60234);
			else
				start(context, pageIntent);
			return;
		case 11:
			start(context, new Intent(context, ImageViewerActivity.class).putExtra("SourceID", item.sourceId));
			return;
		case 15:
			Intent payIntent = new Intent(context, PaylistActivity.class);
			Bundle payBundle = new Bundle();
			payBundle.putSerializable("ActionItem", item);
			payIntent.putExtras(payBundle);
			start(context, payIntent);
			return;
		case 100:
			// ACTION_DIAL only opens the dialer with url as the number; the user still places the
			// call.
			start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.url)));
			return;
		case 101:
		case 102:
			// Both types hand url to whichever app handles viewing it.
			start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
			return;
		case 103:
			Intent qrIntent = new Intent(context, CaptureActivity.class);
			Bundle qrBundle = new Bundle();
			qrBundle.putSerializable("ActionItem", item);
			qrIntent.putExtras(qrBundle);
			start(context, qrIntent);
			return;
		case 104:
		case 105:
			// Sharing goes ahead when there is no wx API object or the wx app is installed; only a
			// present API with no installed app shows the install prompt. The last argument is
			// true only for type 105.
			if (MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled()) {
				new WebpageShareTask(item.imageUrl, item.url, item.description, item.title, item.type == 105).execute();
			} else {
				new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
						.setMessage(context.getString(R.string.msg_share_installwx))
						.setNegativeButton(R.string.close, null).show();
			}
			return;
		default:
			// Unknown types are ignored without any message.
			return;
		}
	}

	/**
	 * Nothing for an empty list, the action itself for one, a chooser of the titles for more.
	 */
	public static void showActions(Context context, ArrayList actions, InnerItem innerItem) {
		// A null list is treated the same as an empty one.
		if (actions == null || actions.size() == 0)
			return;
		if (actions.size() == 1) {
			launch(context, (ActionItem) actions.get(0), innerItem);
			return;
		}
		// The chooser's entries come from titles(), so entry index i stands for actions.get(i).
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setItems(titles(actions), new ActionChoiceListener(context, actions, innerItem)).show();
	}

	/** The titles of the actions, in order: the entries of a chooser. */
	static CharSequence[] titles(ArrayList actions) {
		CharSequence[] titles = new CharSequence[actions.size()];
		for (int i = 0; i < actions.size(); i++) {
			// Every element must be an ActionItem, as the cast requires.
			titles[i] = ((ActionItem) actions.get(i)).title;
		}
		return titles;
	}

	/**
	 * The launch tasks also call this from their worker thread, so the dialog is built on the UI
	 * thread. A status with actions offers them as choices; a null status is an exception's.
	 */
	public static void showError(Activity activity, String message, LoadResult status) {
		// Android dialogs must be built on the UI thread, so the work is posted there rather than
		// run on the caller's thread.
		activity.runOnUiThread(new ErrorDialogShowRunnable(activity, message, status));
	}

	/**
	 * The choices offered with a failed status: its actions' titles, then Retry unless the status
	 * is finished.
	 */
	public static CharSequence[] errorChoices(Context context, LoadResult status) {
		// Example: two actions and not finished give three labels, with Retry at index 2; finished
		// gives just two. A chosen index equal to count therefore means Retry.
		int count = status.items.size();
		CharSequence[] labels = new CharSequence[status.finished ? count : count + 1];
		for (int i = 0; i < count; i++)
			labels[i] = status.items.get(i).title;
		if (!status.finished)
			labels[count] = context.getString(R.string.retry);
		return labels;
	}

	/** The cancelable spinner the pages show while they load. */
	public static ProgressDialog loadingDialog(Context context) {
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		return progressDialog;
	}

	public static void share(Activity activity, String title, String text) {
		// ShareSendTask receives the text first and the title second, the reverse of this method's
		// parameters.
		new ShareSendTask(activity).execute(text, title);
	}

	private static void start(Context context, Intent intent) {
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
		// is not itself an Activity.
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
