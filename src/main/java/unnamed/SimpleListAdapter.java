/*
 * Wraps SimpleAdapter and installs itself as its own ViewBinder, so every bound value passes
 * through setViewValue first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * SimpleAdapter that also binds Bitmap values into ImageViews (the home rows keep their icons as
 * bitmaps).
 */
public final class SimpleListAdapter extends SimpleAdapter implements SimpleAdapter.ViewBinder {
	public SimpleListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		setViewBinder(this);
	}

	@Override
	public final boolean setViewValue(View view, Object data, String textRepresentation) {
		// A Bitmap bound to an ImageView is set directly, and true stops further binding. Any
		// other pair returns false, so SimpleAdapter's default binding (text, or an image resource
		// or URI) applies.
		if (view instanceof ImageView && data instanceof Bitmap) {
			((ImageView) view).setImageBitmap((Bitmap) data);
			return true;
		}
		return false;
	}
}
