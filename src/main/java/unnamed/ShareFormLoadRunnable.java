/*
 * Runs on a worker thread: it copies the activity's current ActionItem into a form request,
 * fetches the form, and stores the result on the activity. Whether the fetch succeeds or fails, a
 * ShareFormShowRunnable is always posted to the activity's handler, carrying the error message or
 * null.
 */
package unnamed;

import norrinix.client1729098.ShareActivity;

/**
 * Fetches the Weibo share form (/action/Show) of ShareActivity's item off the UI thread, then
 * hands over to ShareFormShowRunnable on the activity's handler. The form is asked for as a form
 * item (type 3) with the item's ids and the share type.
 */
public final class ShareFormLoadRunnable implements Runnable {
	private ShareActivity activity;
	private int shareType;

	public ShareFormLoadRunnable(ShareActivity activity, int shareType) {
		this.activity = activity;
		this.shareType = shareType;
	}

	public final void run() {
		ActionItem page = ShareActivity.getActionItem(activity);
		ActionItem form = new ActionItem();
		form.type = 3;
		form.zid = page.zid;
		form.actionId = page.actionId;
		form.sourceId = page.sourceId;
		// The share type is appended to the item's own parameters; for example, "id=5" with
		// shareType 2 becomes "id=5&ShareType=2".
		form.actionParam = page.actionParam + "&ShareType=" + shareType;
		form.server = page.server;
		form.timeoutMs = page.timeoutMs;
		String message = null;
		try {
			ShareActivity.setShareHelper(activity, AppLog.fetchAction(activity, form.zid,
					form.actionId, form.sourceId, form.actionParam, form, false));
		} catch (Exception e) {
			e.printStackTrace();
			ShareActivity.setShareHelper(activity, null);
			message = e.getMessage();
		}
		ShareActivity.getHandler(activity).post(
				new ShareFormShowRunnable(activity, form, shareType, message));
	}
}
