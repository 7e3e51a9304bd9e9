/*
 * Connects WebView page requests to Android UI: file-chooser requests open the system content
 * picker, and JavaScript alerts open a native dialog. Each chooser variant first stores the
 * WebView's ValueCallback on the InnerWebView. It then launches a picker through the view's
 * activity with request code 1, so that activity's result handling receives the pick.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import norrinix.client1729098.MyWebChromeClient;
import norrinix.client1729098.R;
import norrinix.client1729098.view.InnerWebView;

public final class ChooserChromeClient extends MyWebChromeClient {
	private InnerWebView webView;
	
	public ChooserChromeClient(InnerWebView webView, WebChromeClient parentClient) {
		super(parentClient);
		this.webView = webView;
	}
	
	// Image chooser
			@Override
			public final void openFileChooser(ValueCallback callback, String acceptType, String capture) {
				// This variant ignores the acceptType and capture arguments and always asks for
				// images.
				InnerWebView.setFileCallback(webView, callback);
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
			};
			
	// Image chooser
			@Override
			public final void openFileChooser(ValueCallback callback, String acceptType) {
				InnerWebView.setFileCallback(webView, callback);
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
			};
			
	// Any-file chooser, only when no callback is pending
	@Override
	public final void openFileChooser(ValueCallback callback) {
		// While a callback is still stored on the view, no new picker opens, and the new callback
		// is neither stored nor invoked.
		if (InnerWebView.getFileCallback(webView) == null) {
			InnerWebView.setFileCallback(webView, callback);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
		};
	};
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(InnerWebView.getActivity(webView)).setTitle(R.string.prompt).setMessage(message).setNegativeButton(R.string.close, new AlertCloseListener(this, result));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView that the alert is handled here; the JsResult goes to
		// the close button's listener.
		return true;
	}
}
