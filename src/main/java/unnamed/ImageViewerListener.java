package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import norrinix.client1729098.ImageViewerActivity;

public final class ImageViewerListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private String sourceId;

	public ImageViewerListener(Activity paramActivity, String paramString) {
		this.activity = paramActivity;
		this.sourceId = paramString;
	}

	/**
	 * Passes sourceId as the SourceID extra. This activity is not finished, so Back returns here.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Intent localIntent = new Intent(this.activity,
				ImageViewerActivity.class);
		localIntent.putExtra("SourceID", this.sourceId);
		this.activity.startActivity(localIntent);
	}
}
