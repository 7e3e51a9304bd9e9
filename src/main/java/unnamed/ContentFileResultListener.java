/*
 * Delivers the result of the file picker to the page's pending file callback, then clears that
 * callback so each request is answered once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import norrinix.client1729098.view.ContentShowView;

/**
 * Hands the file picked for the content page's file input (request code 1) to the waiting page.
 */
public final class ContentFileResultListener implements ActivityResultHandler {
	private ContentShowView view;

	public ContentFileResultListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && ContentShowView.getFileCallback(view) != null) {
			// A cancelled pick or a missing intent still answers, with null, so the page is not
			// left waiting.
			Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
			ContentShowView.getFileCallback(view).onReceiveValue(result);
			// Cleared after answering, so a later result under code 1 with no new request is
			// ignored by the check above.
			ContentShowView.setFileCallback(view, null);
		}
	}
}
