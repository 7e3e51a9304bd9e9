/*
 * Runs on a worker thread. It checks that the view still wants this key, fetches the bitmap
 * through the loader, and posts an ImageSetRunnable to the loader's handler. The view is set only
 * if it still wants the key when that runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Worker-thread part of AsyncHelper.loadImage: gets the bitmap and hands it to the UI thread.
 */
final class ImageLoadRunnable implements Runnable {
	private AsyncHelper loader;
	private String url;
	private String key;
	private ImageView target;
	private int width;
	private int height;

	ImageLoadRunnable(AsyncHelper loader, String url, String key, ImageView target, int width, int height) {
		this.loader = loader;
		this.url = url;
		this.key = key;
		this.target = target;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void run() {
		// Checking first skips the fetch when the view has been reused for another image since
		// this job was queued.
		if (!AsyncHelper.isWanted(target, key))
			return;
		Bitmap bitmap = loader.fetch(url, key, width, height);
		// If the fetch gives no bitmap, nothing is posted and the view keeps its current picture.
		if (bitmap != null)
			loader.handler.post(new ImageSetRunnable(target, key, bitmap));
	}
}
