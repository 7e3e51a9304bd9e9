/*
 * Loads images asynchronously through two shared static caches and a three-thread pool. loadImage
 * sets the placeholder, serves a memory-cache hit at once, or else records which key the view now
 * wants and queues an ImageLoadRunnable. fetch, on the worker thread, reads the file cache or
 * downloads the image, stores it full-size on disk, scales it, then keeps the scaled copy in
 * memory. The wanted map lets a result be dropped when its view has since been given another URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asynchronous image loader. The placeholder shows at once; the picture comes from the memory
 * cache, else the file cache, else HttpJsonClient.fetchBitmap on a worker thread, and is set on
 * the UI thread only if the ImageView still wants that URL (list cells are recycled).
 */
public final class AsyncHelper {
	/**
	 * Budget is one eighth of the maximum heap, measured in bytes: with a 256 MB heap, about 32 MB
	 * of bitmaps stay cached before the least recently used are evicted.
	 */
	private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};
	/**
	 * At most three images load at once; further requests wait in the pool's queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	/**
	 * Weak keys let views of closed screens be collected; the map is shared with worker threads,
	 * so every access locks on it.
	 */
	private static final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

	final Handler handler = new Handler(Looper.getMainLooper());
	final Context context;

	public AsyncHelper(Context context) {
		// Keeps the application context, so a helper never holds on to an Activity.
		this.context = context.getApplicationContext();
	}

	/**
	 * width and height 0 keep the original size; one of them above 0 scales keeping the aspect
	 * ratio, both above 0 scale to exactly that size. format and mode do not change the loading.
	 */
	public final void loadImage(Context context, String url, ImageView target, Bitmap placeholder, int width, int height, String format, int mode) {
		if (placeholder != null)
			target.setImageBitmap(placeholder);
		if (url == null || url.equals("")) {
			setWanted(target, null);
			return;
		}
		// The size is part of the key, so the same URL at 100x0 and at 0x0 is cached as two
		// separate bitmaps.
		String key = url + "#" + width + "x" + height;
		Bitmap cached = memoryCache.get(key);
		if (cached != null) {
			// Clearing the wanted key makes any still-running load for this recycled view skip it
			// instead of overwriting this picture.
			setWanted(target, null);
			target.setImageBitmap(cached);
			return;
		}
		setWanted(target, key);
		executor.execute(new ImageLoadRunnable(this, url, key, target, width, height));
	}

	/**
	 * Runs on a worker thread. Returns null when the image could not be had.
	 */
	final Bitmap fetch(String url, String key, int width, int height) {
		// The disk file is named by URL only and holds the full-size image, so one file serves
		// every requested size.
		File file = new File(context.getCacheDir(), "img_" + DisplayUtil.encodeName(url));
		Bitmap bitmap = null;
		if (file.exists())
			bitmap = BitmapFactory.decodeFile(file.getPath());
		if (bitmap == null) {
			try {
				bitmap = HttpJsonClient.fetchBitmap(context, url);
			} catch (Throwable t) {
				AppLog.logDebug("AsyncHelper", "image failed: " + url + " " + t.getMessage());
				// Nothing is cached on failure, so a later call tries the download again.
				return null;
			}
			if (bitmap == null)
				return null;
			try {
				FileOutputStream out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} catch (Exception e) {
				AppLog.logDebug("AsyncHelper", "cache write failed: " + e.getMessage());
			}
		}
		if (width > 0 || height > 0) {
			// Example: a 400x200 image with width 100 and height 0 gives w 100 and h 200*100/400 =
			// 50.
			int w = width > 0 ? width : bitmap.getWidth() * height / bitmap.getHeight();
			int h = height > 0 ? height : bitmap.getHeight() * width / bitmap.getWidth();
			// Skips scaling when integer division leaves a side at 0, for example a very wide
			// image asked for a small height.
			if (w > 0 && h > 0)
				bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
		}
		memoryCache.put(key, bitmap);
		return bitmap;
	}

	static void setWanted(ImageView target, String key) {
		synchronized (wanted) {
			if (key == null)
				wanted.remove(target);
			else
				wanted.put(target, key);
		}
	}

	static boolean isWanted(ImageView target, String key) {
		synchronized (wanted) {
			// False when the view has no entry, that is, when it wants no pending load.
			return key.equals(wanted.get(target));
		}
	}
}
