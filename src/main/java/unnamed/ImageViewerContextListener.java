package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import norrinix.client1729098.ImageViewerActivity;

public final class ImageViewerContextListener implements DialogInterface.OnClickListener {
	private Context context;
	private String sourceId;

	public ImageViewerContextListener(Context paramContext, String paramString) {
		this.context = paramContext;
		this.sourceId = paramString;
	}

	/**
	 * Works like the Activity variant, but no new-task flag is added, so the context given should
	 * be an Activity.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Intent localIntent = new Intent(this.context,
				ImageViewerActivity.class);
		localIntent.putExtra("SourceID", this.sourceId);
		this.context.startActivity(localIntent);
	}
}
