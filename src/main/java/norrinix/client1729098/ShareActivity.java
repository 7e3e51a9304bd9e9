/*
 * Shows a grid of share targets and holds the title, image URL, description and ActionItem that
 * the intent supplies. onCreate registers the activity with the activity manager, builds
 * ShareItems with ids 1 to 4, binds them through ShareAdapter and attaches a
 * ShareItemClickListener to the grid. The static getters and setters expose the progress dialog,
 * the sharing flag, the share helper, the handler and the intent data to code outside the class,
 * which is how the listener and the helpers can reach that state.
 */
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

public class ShareActivity extends Activity {
	private ProgressDialog progressDialog;
	private GridView shareGrid;
	private List shareItems;
	private ActionItem actionItem;
	/**
	 * Starts false, and within this class it changes only through setSharing.
	 */
	private boolean sharing = false;

	/**
	 * Stays null until setShareHelper is called; onCreate never sets it.
	 */
	private ActionItem3 shareHelper;
	private String title;
	private String imageUrl;
	private String description;
	private Handler handler = new Handler();

	public static ProgressDialog setProgressDialog(
			ShareActivity activity,
			ProgressDialog progressDialog) {
		activity.progressDialog = progressDialog;
		return progressDialog;
	}

	public static ActionItem3 setShareHelper(
			ShareActivity activity, ActionItem3 shareHelper) {
		activity.shareHelper = shareHelper;
		return shareHelper;
	}

	public static List getShareItems(
			ShareActivity activity) {
		return activity.shareItems;
	}

	/**
	 * The builder uses context, but the close listener always receives the activity.
	 */
	public static void showMessageDialog(
			ShareActivity activity, Context context,
			String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt).setMessage(message)
		.setNegativeButton(R.string.close,
				new CloseListener(activity)).show();
	}

	public static boolean setSharing(
			ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
		return sharing;
	}

	public static ProgressDialog getProgressDialog(
			ShareActivity activity) {
		return activity.progressDialog;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static ActionItem getActionItem(
			ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.title;
	}

	public static String getShareImageUrl(
			ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getShareDescription(
			ShareActivity activity) {
		return activity.description;
	}

	public static ActionItem3 getShareHelper(
			ShareActivity activity) {
		return activity.shareHelper;
	}

	public static Handler getHandler(
			ShareActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		setContentView(R.layout.share);
		this.shareGrid = ((GridView) findViewById(R.id.shareGridView));
		// A fresh list is created on each onCreate, so the items added below form the whole set,
		// in display order.
		this.shareItems = new ArrayList();

		// WeChat targets are offered only when the WeChat API is available
		if (MyApplication.wxApi != null) {
			// With the API present, ids 1 and 2 come first and the grid holds four items. Without
			// it, only ids 3 and 4 remain, at positions 0 and 1, so a grid position no longer
			// equals id minus one.
			String weixinLabel = getString(R.string.weixin);
			ShareItem weixinItem = new ShareItem(this, Integer.valueOf(
					R.drawable.button_icon_weixin), weixinLabel, 1);
			this.shareItems.add(weixinItem);

			String momentsLabel = getString(R.string.pyq);
			ShareItem momentsItem = new ShareItem(this, Integer.valueOf(
					R.drawable.button_icon_pyq), momentsLabel, 2);
			this.shareItems.add(momentsItem);
		}

		// The two weibo targets are added whether or not the WeChat API is present.
		String sinaWeiboLabel = getString(R.string.sinaweibo);
		ShareItem sinaWeiboItem = new ShareItem(this, Integer.valueOf(
				R.drawable.button_icon_sina_weibo), sinaWeiboLabel, 3);
		this.shareItems.add(sinaWeiboItem);

		String tencentWeiboLabel = getString(R.string.tecentweibo);
		ShareItem tencentWeiboItem = new ShareItem(this, Integer.valueOf(
				R.drawable.button_icon_tecent_weibo), tencentWeiboLabel, 4);
		this.shareItems.add(tencentWeiboItem);
		ShareAdapter adapter = new ShareAdapter(this, this,
				this.shareItems);
		this.shareGrid.setAdapter(adapter);
		// The listener is attached before the extras are read. Clicks are delivered on the main
		// thread only after onCreate returns, so the fields below are set by then.
		ShareItemClickListener shareItemClickListener = new ShareItemClickListener(
				this);
		this.shareGrid.setOnItemClickListener(shareItemClickListener);
		// getExtras() is used without a null check, so the intent must carry extras. Each text
		// field falls back to an empty string when its key is absent. A key that is present with a
		// null value still yields null.
		Bundle extras = getIntent().getExtras();
		if (extras.containsKey("Title"))
			this.title = extras.getString("Title");
		else
			this.title = "";
		if (extras.containsKey("ImageURL"))
			this.imageUrl = extras.getString("ImageURL");
		else
			this.imageUrl = "";
		if (extras.containsKey("Description")) {
			this.description = extras.getString("Description");
		} else {
			this.description = "";
		}
		// Unlike the text fields, ActionItem has no fallback and is null when the extra is
		// missing.
		this.actionItem = (ActionItem) getIntent()
				.getSerializableExtra("ActionItem");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Releasing a touch that no child view consumed closes the screen. Every event is
		// reported as handled.
		if (event.getAction() == MotionEvent.ACTION_UP)
			finish();
		return true;
	}
}
