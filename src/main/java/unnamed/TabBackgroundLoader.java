/*
 * Downloads a bitmap through HttpJsonClient.fetchBitmap on the AsyncTask worker thread. It then
 * sets the bitmap as the target view's background in onPostExecute, which runs on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Fetches an image and sets it as a view's background on the UI thread. An argument that is not
 * an http address (a bare drawable name) gives no image.
 */
public final class TabBackgroundLoader extends AsyncTask<Object, Integer, Bitmap> {
	private Context context;
	private View target;
	private String imageUrl;

	public TabBackgroundLoader(Context context, View target, String imageUrl) {
		this.context = context;
		this.target = target;
		this.imageUrl = imageUrl;
	}

	@Override
	protected final Bitmap doInBackground(Object... params) {
		// A null address, or one not starting with http, returns null before any network call, so
		// the view keeps its current background.
		if (imageUrl == null || !imageUrl.startsWith("http"))
			return null;
		try {
			return HttpJsonClient.fetchBitmap(context, imageUrl);
		} catch (Throwable t) {
			AppLog.logDebug("TabBackgroundLoader", "image failed: " + imageUrl + " " + t.getMessage());
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			target.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
	}
}
