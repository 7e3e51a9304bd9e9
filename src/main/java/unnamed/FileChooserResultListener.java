/*
 * Delivers a file chooser's result to the WebView's pending upload callback, then clears that
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import norrinix.client1729098.view.InnerWebView;

public final class FileChooserResultListener implements ActivityResultHandler
{
	private InnerWebView view;
	public FileChooserResultListener(InnerWebView view) {
		this.view = view;
	}
	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Only request code 1 with a pending callback is handled; a cancelled result or a null
		// intent sends null, and after clearing, a repeated result is ignored.
		if(requestCode == 1 &&
			  InnerWebView.getFileCallback(view) != null)
		{	
			Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
			InnerWebView.getFileCallback(view).onReceiveValue(result);
			InnerWebView.setFileCallback(view, null);
		}
	}
}
