/*
 * Handles a tap in the share target list by reading the tapped ShareItem's id from the activity's
 * item list. Ids 1 and 2 first ask MyApplication.wxApi whether the client is installed, then run a
 * WebpageShareTask with the activity's image, link, description and title. Its last flag is true
 * only for id 2. Ids 3 and 4 mark the activity as sharing, show a progress dialog and start
 * ShareFormLoadRunnable on a new thread. Any other id does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import norrinix.client1729098.MyApplication;
import norrinix.client1729098.R;
import norrinix.client1729098.ShareActivity;

/**
 * A tap on a share target. WeChat targets (1, 2) send the page as a web page message, or say
 * WeChat is missing; Weibo targets (3, 4) fetch the share form of the item off the UI thread and
 * open it (ShareFormLoadRunnable).
 */
public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	private ShareActivity activity;

	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long rowId) {
		int id = ((ShareItem) ShareActivity.getShareItems(activity).get(position)).id;
		switch (id) {
		case 1:
		case 2:
			if (!MyApplication.wxApi.isWXAppInstalled()) {
				ShareActivity.showMessageDialog(activity, activity,
						activity.getString(R.string.msg_share_installwx));
				return;
			}
			new WebpageShareTask(ShareActivity.getShareImageUrl(activity),
					ShareActivity.getActionItem(activity).url,
					ShareActivity.getShareDescription(activity),
					ShareActivity.getShareTitle(activity), id == 2).execute();
			return;
		case 3:
		case 4:
			// The sharing flag drops repeat taps while a fetch runs; ShareFormShowRunnable clears
			// it again.
			if (ShareActivity.isSharing(activity))
				return;
			ShareActivity.setSharing(activity, true);
			ShareActivity.setProgressDialog(activity, AppLog.showProgressDialog(activity, null,
					activity.getString(R.string.loadingstring1), false));
			new Thread(new ShareFormLoadRunnable(activity, id)).start();
			return;
		default:
			return;
		}
	}
}
