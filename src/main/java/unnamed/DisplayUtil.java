/*
 * Stateless static helpers. They convert dp to pixels, look up resources by name, derive cache
 * keys and file names from URLs, size module images, and convert, round or compress bitmaps. Each
 * method works only on its arguments and the context passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.security.MessageDigest;

/**
 * Screen, resource, bitmap and file-name helpers.
 */
public final class DisplayUtil {

	public static int dipToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
		// 0.5 = 5, where truncation alone would give 4.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * The drawable resource of that name, or 0 if there is none.
	 */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * The layout resource of that name, or 0 if there is none.
	 */
	public static int getLayoutIdByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/**
	 * A file-name-safe key for a URL: the MD5 of its UTF-8 bytes in lower-case hex.
	 */
	public static String encodeName(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (byte b : digest)
				builder.append(String.format("%02x", b & 0xFF));
			return builder.toString();
		} catch (Exception e) {
			// Used only if MD5 or UTF-8 is unavailable. The decimal hash can be negative, giving a
			// key such as "-12345".
			return String.valueOf(url.hashCode());
		}
	}

	/**
	 * The name to save a downloaded image under: the last path segment of the (URL-decoded) address
	 * without query and extension. HttpJsonClient.downloadImage adds the extension from the reply's
	 * Content-Type.
	 */
	public static String toFileName(String url) {
		String name = URLDecoder.decode(url);
		if (name.indexOf("?") >= 0)
			name = name.substring(0, name.indexOf("?"));
		name = name.substring(name.lastIndexOf("/") + 1);
		// The test is "> 0", so a name that starts with a dot, such as ".cfg", keeps its dot.
		if (name.lastIndexOf(".") > 0)
			name = name.substring(0, name.lastIndexOf("."));
		name = name.replaceAll("[^A-Za-z0-9_\\-]", "_");
		// An address ending in "/" leaves nothing, so the current time in milliseconds becomes the
		// name.
		if (name.equals(""))
			name = String.valueOf(System.currentTimeMillis());
		return name;
	}

	/**
	 * The picture width to ask the server for: the screen width in pixels.
	 */
	public static int getPicWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * The width of a module image: imageSize percent of the container width, 0 or less meaning the
	 * whole width; with fit it is never wider than the container.
	 */
	public static int scaledImageWidth(int containerWidth, int imageSize, boolean fit) {
		// The multiply comes before the divide so integer division loses only the remainder. With
		// container 720: size 50 gives 360, size 33 gives 237, and size 150 gives 1080, which fit
		// cuts to 720.
		int width = imageSize <= 0 ? containerWidth : containerWidth * imageSize / 100;
		if (fit && width > containerWidth)
			width = containerWidth;
		return width;
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Returns the drawable's own bitmap rather than a new one, so recycling the result also
		// affects the drawable.
		if (drawable instanceof BitmapDrawable)
			return ((BitmapDrawable) drawable).getBitmap();
		// The floor of 1 covers drawables with no intrinsic size, which report -1; createBitmap
		// rejects zero or negative sizes.
		int width = Math.max(drawable.getIntrinsicWidth(), 1);
		int height = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * The default picture for image loads: a copy of the icon with rounded corners.
	 */
	public static Bitmap toIconBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The corner radius is one eighth of the width; a 64-pixel icon gets 8-pixel corners.
		float radius = bitmap.getWidth() / 8f;
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// The rounded rectangle is drawn first as a mask. SRC_IN then keeps the icon's pixels only
		// where that mask is opaque, so swapping these steps would lose the rounding.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * The bitmap as PNG bytes; with recycle the bitmap is recycled afterwards.
	 */
	public static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		// Recycling waits until the bytes have been written to the stream.
		if (recycle)
			bitmap.recycle();
		return output.toByteArray();
	}
}
