/*
 * Runs on the UI thread and sets a loaded bitmap. The key is checked again because the view may
 * have been reused while the load ran on the worker thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * UI-thread part of AsyncHelper.loadImage: sets the bitmap if the view still wants it.
 */
final class ImageSetRunnable implements Runnable {
	private ImageView target;
	private String key;
	private Bitmap bitmap;

	ImageSetRunnable(ImageView target, String key, Bitmap bitmap) {
		this.target = target;
		this.key = key;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		if (!AsyncHelper.isWanted(target, key))
			return;
		// Clearing the wanted key means a late duplicate result for the same key cannot replace
		// this picture.
		AsyncHelper.setWanted(target, null);
		target.setImageBitmap(bitmap);
	}
}
