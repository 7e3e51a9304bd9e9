/*
 * Cancel handler for the "view image?" prompt; pressing it only lets the dialog close.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the "view image?" prompt of "img:" links; it only dismisses.
 */
final class ImageCancelListener implements DialogInterface.OnClickListener {
	ImageCancelListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
