/*
 * Extends MyWebChromeClient around a given client to answer web file inputs and JavaScript alerts.
 * Each openFileChooser variant stores the page's callback on the view and starts a chooser
 * activity for result with request code 1. Each alert becomes a non-cancelable dialog whose close
 * button is given the JsResult.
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
import norrinix.client1729098.view.ContentShowView;

public final class FileChooserClient extends MyWebChromeClient {
	private ContentShowView view;
	
	public FileChooserClient(ContentShowView contentShowView, WebChromeClient client) {
		super(client);
		view = contentShowView;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		ContentShowView.setFileCallback(view, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        ContentShowView.getActivity(view).startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		ContentShowView.setFileCallback(view, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        ContentShowView.getActivity(view).startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 1);
		
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// This variant starts a chooser only when no callback is stored, so a request made while
		// one is pending is ignored. It accepts any MIME type.
		if (ContentShowView.getFileCallback(view) == null) {
	    	ContentShowView.setFileCallback(view, uploadMsg);
		  	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
	        i.addCategory(Intent.CATEGORY_OPENABLE);
	        i.setType("*/*");
		  	ContentShowView.getActivity(view).startActivityForResult(Intent.createChooser(i, "选择文件"), 1);
		  	} 
	}
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ContentShowView.getActivity(this.view));
		builder.setTitle(R.string.prompt)
				.setMessage(message)
				.setNegativeButton(R.string.close, new AlertCloseListener(this, result));
		// Non-cancelable, so the dialog closes only through the close button, which holds the
		// JsResult.
		builder.setCancelable(false);
		
		builder.create();
		builder.show();
		
		// Returning true tells the WebView the alert is handled here and not by its default
		// dialog.
		return true;
	}
}
