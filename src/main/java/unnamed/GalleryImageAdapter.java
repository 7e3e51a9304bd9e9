/*
 * Fills a grid with image cells from the gallery items of a CListGridImgTxtView. Each cell is a
 * MyGridImageView sized from the view's item width. Its image loads asynchronously from a URL
 * built for that width, and tapping it reloads the grid from the item's link via
 * GalleryImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.component.MyGridImageView;
import norrinix.client1729098.view.CListGridImgTxtView;

/**
 * GridAdapter for the image list
 */
public final class GalleryImageAdapter extends BaseAdapter {	
	
	/**
	 * The image list
	 */
	ArrayList images;

	/**
	 * The main activity
	 */
	private BaseActivity activity;
	
	/**
	 * The main view
	 */
	final CListGridImgTxtView gridView;
	
	GalleryImageAdapter(final CListGridImgTxtView gridView, final BaseActivity activity) {
		this.gridView = gridView;
		this.images = CListGridImgTxtView.getGalleryItems(gridView);
		this.activity =  activity;
	}

	public final int getCount() {
		return images.size();
	}

	/**
	 * Get the item by position.
	 * 
	 * @param pos
	 */
	public final Object getItem(final int pos) {
		return images.get(pos);
	}
	
	/**
	 * Id for the item (always <code>position</code>).
	 * 
	 * @param pos
	 */
	public final long getItemId(final int pos) {
		return pos;
	}

	public final View getView(int pos, View view, ViewGroup parent) {
		MyGridImageView v = null;
		if (view == null) {
			// A null entry is checked only when no recycled view is given; in that case null is
			// returned before any cell is built.
			if ((FullListItem) images.get(pos) == null) {
				return null;
			}
			v = new MyGridImageView(activity, true);
			// Height is the item width plus 30; for example, a width of 100 gives a 100 by 130
			// cell.
			v.setLayoutParams(new AbsListView.LayoutParams(
					CListGridImgTxtView.getItemWidth(gridView),
					CListGridImgTxtView.getItemWidth(gridView) + 30));
			
			v.setAdjustViewBounds(false);
			v.setScaleType(ImageView.ScaleType.CENTER);
			
		} else {
			// A recycled cell keeps the size and scale type set when it was created.
			v = (MyGridImageView) view; 
		}
		
		FullListItem item = (FullListItem) images.get(pos);
		
		// The image URL is built from the icon URL and the item width, so the image is fetched to
		// fit the cell.
		activity.asyncHelper.loadImage(activity, AppLog.buildImageUrl(activity, item.iconUrl, 
				CListGridImgTxtView.getItemWidth(gridView)), v, activity.iconBitmap, 0, 0, null, 0);
		
		v.setClickable(true);
		v.setOnClickListener(new GalleryImageClickListener(this, item));
		return v;
	}

}
