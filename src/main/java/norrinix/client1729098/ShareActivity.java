package norrinix.client1729098;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionItem3;
import unnamed.CloseListener;
import unnamed.ShareAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * Grid of share targets with fixed ids. WeChat is 1, Moments is 2, Sina Weibo is 3 and Tencent
 * Weibo is 4.
 */
public class ShareActivity extends Activity {
	private ProgressDialog progressDialog;
	private GridView shareGrid;
	private List shareItems;
	private ActionItem actionItem;
	private boolean sharing = false;

	private ActionItem3 shareHelper;
	private String title;
	private String imageUrl;
	private String description;
	private Handler handler = new Handler();

	/**
	 * These static accessors expose private state to the helper and listener classes. Each setter
	 * returns the value it stored.
	 */
	public static ProgressDialog setProgressDialog(
			ShareActivity paramShareActivity2,
			ProgressDialog paramProgressDialog) {
		paramShareActivity2.progressDialog = paramProgressDialog;
		return paramProgressDialog;
	}

	public static ActionItem3 setShareHelper(
			ShareActivity paramShareActivity2, ActionItem3 paramShareHelper) {
		paramShareActivity2.shareHelper = paramShareHelper;
		return paramShareHelper;
	}

	public static List getShareItems(
			ShareActivity paramShareActivity2) {
		return paramShareActivity2.shareItems;
	}

	/**
	 * The builder uses paramContext, but the close listener always receives the activity.
	 */
	public static void showMessageDialog(
			ShareActivity paramShareActivity2, Context paramContext,
			String paramString) {
		new AlertDialog.Builder(paramContext).setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt).setMessage(paramString)
		.setNegativeButton(R.string.close,
				new CloseListener(paramShareActivity2)).show();
	}

	public static boolean setSharing(
			ShareActivity paramShareActivity2, boolean paramBoolean) {
		paramShareActivity2.sharing = paramBoolean;
		return paramBoolean;
	}

	public static ProgressDialog getProgressDialog(
			ShareActivity paramShareActivity2) {
		return paramShareActivity2.progressDialog;
	}

	public static boolean isSharing(ShareActivity paramShareActivity2) {
		return paramShareActivity2.sharing;
	}

	public static ActionItem getActionItem(
			ShareActivity paramShareActivity2) {
		return paramShareActivity2.actionItem;
	}

	public static String getShareTitle(ShareActivity paramShareActivity2) {
		return paramShareActivity2.title;
	}

	public static String getShareImageUrl(
			ShareActivity paramShareActivity2) {
		return paramShareActivity2.imageUrl;
	}

	public static String getShareDescription(
			ShareActivity paramShareActivity2) {
		return paramShareActivity2.description;
	}

	public static ActionItem3 getShareHelper(
			ShareActivity paramShareActivity2) {
		return paramShareActivity2.shareHelper;
	}

	public static Handler getHandler(
			ShareActivity paramShareActivity2) {
		return paramShareActivity2.handler;
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		MyApplication.activityManager.addActivity(this);
		setContentView(R.layout.share);
		this.shareGrid = ((GridView) findViewById(R.id.shareGridView));
		this.shareItems = new ArrayList();

		// WeChat targets are offered only when the WeChat API is available
		if (MyApplication.wxApi != null) {
			String str1 = getString(R.string.weixin);
			ShareItem localShareItem1 = new ShareItem(this, Integer.valueOf(
					R.drawable.button_icon_weixin), str1, 1);
			this.shareItems.add(localShareItem1);

			String str2 = getString(R.string.pyq);
			ShareItem localShareItem2 = new ShareItem(this, Integer.valueOf(
					R.drawable.button_icon_pyq), str2, 2);
			this.shareItems.add(localShareItem2);
		}

		// Because ids 1 and 2 may be absent, an item's id is not its grid position.
		String str3 = getString(R.string.sinaweibo);
		ShareItem localShareItem3 = new ShareItem(this, Integer.valueOf(
				R.drawable.button_icon_sina_weibo), str3, 3);
		this.shareItems.add(localShareItem3);

		String str4 = getString(R.string.tecentweibo);
		ShareItem localShareItem4 = new ShareItem(this, Integer.valueOf(
				R.drawable.button_icon_tecent_weibo), str4, 4);
		this.shareItems.add(localShareItem4);
		ShareAdapter localShareAdapter = new ShareAdapter(this, this,
				this.shareItems);
		this.shareGrid.setAdapter(localShareAdapter);
		ShareItemClickListener shareItemClickListener = new ShareItemClickListener(
				this);
		this.shareGrid.setOnItemClickListener(shareItemClickListener);
		// Extras must be non-null. An absent Title, ImageURL or Description key becomes "" rather
		// than null.
		Bundle localBundle = getIntent().getExtras();
		if (localBundle.containsKey("Title"))
			this.title = localBundle.getString("Title");
		else
			this.title = "";
		if (localBundle.containsKey("ImageURL"))
			this.imageUrl = localBundle.getString("ImageURL");
		else
			this.imageUrl = "";
		if (localBundle.containsKey("Description")) {
			String tempDesc = localBundle.getString("Description");
			this.description = tempDesc;
		} else {
			this.description = "";
		}
		ActionItem localActionItem = (ActionItem) getIntent()
				.getSerializableExtra("ActionItem");
		this.actionItem = localActionItem;
	}

	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		// Action 1 is ACTION_UP, so releasing a touch that no child view consumed closes the
		// screen. Every event is reported as handled.
		if (paramMotionEvent.getAction() == 1)
			finish();
		return true;
	}
}
