/*
 * Hosts the album screen by swapping an AlbumView into BaseActivity's vs_main container. The
 * static getters and setters expose the adapter, gallery, title view and names array held on the
 * activity to code that only has the activity. Each setter returns the value it was given, so a
 * caller can assign and use it in one expression. Nothing here assigns those fields, so they stay
 * null until a setter runs.
 */
package norrinix.client1729098;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumImageAdapter;
import unnamed.AlbumView;

public class AlbumActivity extends BaseActivity  {
    private AlbumImageAdapter imageAdapter;
    private Gallery gallery;
    private TextView titleView;
    private String[] names;

    public static AlbumImageAdapter setImageAdapter(AlbumActivity activity, AlbumImageAdapter imageAdapter) {
        activity.imageAdapter = imageAdapter;
        return imageAdapter;
    }

    public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
        activity.gallery = gallery;
        return gallery;
    }

    public static TextView setTitleView(AlbumActivity activity, TextView titleView) {
        activity.titleView = titleView;
        return titleView;
    }

    public static String[] getNames(AlbumActivity activity) {
        return activity.names;
    }

    public static String[] setNames(AlbumActivity activity, String[] names) {
        activity.names = names;
        return names;
    }

    public static TextView getTitleView(AlbumActivity activity) {
        return activity.titleView;
    }

    public static AlbumImageAdapter getImageAdapter(AlbumActivity activity) {
        return activity.imageAdapter;
    }

    public static Gallery getGallery(AlbumActivity activity) {
        return activity.gallery;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Clearing the container first leaves the AlbumView as its only child, replacing whatever
        // BaseActivity put there.
        vs_main.removeAllViews();
        vs_main.addView(new AlbumView(this, this));
    }    
}
