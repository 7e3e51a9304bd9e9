/*
 * Chrome client for the HTML activity that handles the page's file-upload requests and JavaScript
 * alerts. Every openFileChooser overload stores the page's callback on the activity and starts a
 * chooser with request code 1. The activity's result handling must then pass the picked file to
 * the stored callback. Alerts appear as a native dialog, and AlertCloseListener handles its close
 * button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import norrinix.client1729098.HtmlModeActivity;
import norrinix.client1729098.MyWebChromeClient;
import norrinix.client1729098.R;

public final class HtmlChromeClient extends MyWebChromeClient
{
	private HtmlModeActivity activity;

	public HtmlChromeClient(HtmlModeActivity activity, WebChromeClient client)
	{
		super(client);
		this.activity = activity;
	}

	@Override
	public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
	{
		// The two- and three-argument overloads replace any stored callback without checking it,
		// and they offer only images.
		HtmlModeActivity.setFileCallback(this.activity,callback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		this.activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"),1);
	}

	@Override
	public final void openFileChooser(ValueCallback callback, String acceptType)
	{
		HtmlModeActivity.setFileCallback(this.activity,callback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		this.activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"),1);
	}

	@Override
	public final void openFileChooser(ValueCallback callback)
	{
		// The one-argument overload starts a chooser only when no callback is stored yet, and it
		// accepts any file type.
		if(HtmlModeActivity.getFileCallback(this.activity) == null)
		{
			HtmlModeActivity.setFileCallback(this.activity,callback);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			this.activity.startActivityForResult(Intent.createChooser(intent, "选择文件"),1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView webView, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle(R.string.prompt).setMessage(message).setNegativeButton(R.string.close,new AlertCloseListener(this, result));
		// Because the dialog can't be cancelled, the alert can only be dismissed with the close
		// button, whose listener holds the JsResult.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView that this method handled the alert, so the WebView
		// doesn't show its own dialog.
		return true;
	}
}
