/*
 * Supplies image cells for the gallery view from the item list it takes from that view at
 * construction. Each cell is an ImageView sized to the gallery's item width and height. Its icon
 * loads through the activity's async helper, with a URL built for that size, and a tap hands the
 * item to GalleryItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.view.CListGalleryView;

public final class CListGalleryAdapter extends BaseAdapter {
    /**
     * Set once in the constructor from getListItems; the count, lookups and cells all read this
     * list.
     */
    ArrayList galleryItems;
    private BaseActivity activity;
    final CListGalleryView galleryView;

    CListGalleryAdapter(CListGalleryView view, BaseActivity activity) {
        super();
        this.galleryView = view;
        this.galleryItems = CListGalleryView.getListItems(view);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.galleryItems.size();
    }

    @Override
    public final Object getItem(int index) {
        return this.galleryItems.get(index);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the row id.
        return (long) position;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        View imageView;
        // Only a fresh cell needs layout params and scale settings; a recycled one already carries
        // them.
        if(convertView == null) {
            FullListItem item = (FullListItem) this.galleryItems.get(i);
            if(item == null) {
                // A null entry with no view to reuse yields no cell.
                return null;
            }
            imageView = new ImageView(this.activity);
            ((ImageView) imageView).setLayoutParams(new Gallery.LayoutParams(
                    CListGalleryView.getItemWidth(this.galleryView),
                    CListGalleryView.getItemHeight(this.galleryView)));
            ((ImageView) imageView).setAdjustViewBounds(false);
            ((ImageView) imageView).setScaleType(ImageView.ScaleType.CENTER);
        }
        else {
            imageView = convertView;
        }

        FullListItem item = (FullListItem) this.galleryItems.get(i);
        // The image URL is rebuilt on every bind, so a recycled cell shows the item now at this
        // position.
        this.activity.asyncHelper.loadImage(this.activity,
                AppLog.buildSizedImageUrl(this.activity, item.iconUrl, CListGalleryView.getItemWidth(this.galleryView), CListGalleryView.getItemHeight(this.galleryView)),
                (ImageView) imageView,
                this.activity.iconBitmap,
                0,
                0,
                null,
                0);
        ((ImageView) imageView).setClickable(true);
        ((ImageView) imageView).setOnClickListener(new GalleryItemClickListener(this, item));
        return imageView;
    }
}
