/*
 * Base chrome client that declares the three older openFileChooser signatures as empty hooks for
 * subclasses to override. It maps the newer onShowFileChooser onto the three-argument hook,
 * wrapping the Uri array callback in a FileChooserCallback.
 */
package norrinix.client1729098;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.FileChooserCallback;

/**
 * Base of the app's chrome clients: declares the file-chooser hooks that WebView calls for a
 * page's file input, so that the subclasses can answer them. Newer WebViews ask through
 * onShowFileChooser, which is passed on to the same hooks.
 */
public class MyWebChromeClient extends WebChromeClient {

	/**
	 * Kept for subclasses; this class itself does not call it.
	 */
	protected final WebChromeClient parent;

	public MyWebChromeClient(WebChromeClient parent) {
		this.parent = parent;
	}

	/**
	 * Empty here; a subclass must override the hook it needs, or file inputs get no answer.
	 */
	public void openFileChooser(ValueCallback callback, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback callback, String acceptType) {
	}

	public void openFileChooser(ValueCallback callback) {
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
		// The first accept type is passed on, or "" when the page declares none; capture is always
		// "".
		String[] types = params.getAcceptTypes();
		openFileChooser(new FileChooserCallback(callback), types.length > 0 ? types[0] : "", "");
		// Returning true tells the WebView that the chooser is handled and the callback will be
		// answered.
		return true;
	}
}
