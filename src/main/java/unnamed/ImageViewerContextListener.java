/*
 * Dialog button handler that opens ImageViewerActivity for one image source, passing the stored ID
 * as the SourceID extra and starting it from whatever Context it was given.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import norrinix.client1729098.ImageViewerActivity;

public final class ImageViewerContextListener implements DialogInterface.OnClickListener {
	private Context context;
	private String sourceId;

	public ImageViewerContextListener(Context context, String sourceId) {
		this.context = context;
		this.sourceId = sourceId;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.context,
				ImageViewerActivity.class);
		intent.putExtra("SourceID", this.sourceId);
		this.context.startActivity(intent);
	}
}
