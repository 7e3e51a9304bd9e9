/*
 * Adapts a single-file answer to the multi-file callback that newer WebViews use.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Answers a newer WebView's file request (a list of files) with the one file the picker gave.
 */
public final class FileChooserCallback implements ValueCallback<Uri> {
	private ValueCallback<Uri[]> callback;

	public FileChooserCallback(ValueCallback<Uri[]> callback) {
		this.callback = callback;
	}

	@Override
	public final void onReceiveValue(Uri uri) {
		// A null file is passed through as null, which tells the page the pick was cancelled
		// instead of sending an empty array.
		callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
	}
}
