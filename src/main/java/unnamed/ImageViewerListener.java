/*
 * Dialog button handler that opens ImageViewerActivity with the stored source ID in the SourceID
 * extra, started from the Activity it was built with rather than a general Context.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import norrinix.client1729098.ImageViewerActivity;

public final class ImageViewerListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private String sourceId;

	public ImageViewerListener(Activity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.activity,
				ImageViewerActivity.class);
		intent.putExtra("SourceID", this.sourceId);
		this.activity.startActivity(intent);
	}
}
