/*
 * Runs on the UI thread once a share form fetch has ended. On every outcome it first dismisses the
 * progress dialog and clears the sharing flag, so a later tap on a target can start a new fetch.
 * It then reads the page the fetch left on the activity. A missing page shows the passed error,
 * and a failed status shows the server's message. A good page is handed with the form and share
 * type to a new BaseActivity.
 */
package unnamed;

import android.content.Intent;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.ShareActivity;

/**
 * Back on the UI thread after the share form request: opens the form page with the share type,
 * or shows why it failed.
 */
public final class ShareFormShowRunnable implements Runnable {
	private ShareActivity activity;
	private ActionItem form;
	private int shareType;
	private String error;

	public ShareFormShowRunnable(ShareActivity activity, ActionItem form,
			int shareType, String error) {
		this.activity = activity;
		this.form = form;
		this.shareType = shareType;
		this.error = error;
	}

	public final void run() {
		if (ShareActivity.getProgressDialog(activity) != null)
			ShareActivity.getProgressDialog(activity).dismiss();
		ShareActivity.setSharing(activity, false);
		ActionItem3 page = ShareActivity.getShareHelper(activity);
		if (page == null) {
			ShareActivity.showMessageDialog(activity, activity, error);
			return;
		}
		if (!page.status.success) {
			ShareActivity.showMessageDialog(activity, activity, page.status.message);
			return;
		}
		// The form takes the page's title before it goes into the intent, so the opened page
		// carries that title.
		form.title = page.title;
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("ApiFormShowList", page);
		intent.putExtra("ActionItem", form);
		intent.putExtra("ShareType", shareType);
		activity.startActivity(intent);
	}
}
