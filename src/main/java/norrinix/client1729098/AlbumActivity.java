package norrinix.client1729098;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumImageAdapter;
import unnamed.AlbumView;

public class AlbumActivity extends BaseActivity  {
    private AlbumImageAdapter viewHelper;
    private Gallery gallery;
    private TextView titleView2;
    private String[] names;

    public static AlbumImageAdapter setViewHelper(AlbumActivity activity, AlbumImageAdapter viewHelper) {
        activity.viewHelper = viewHelper;
        return viewHelper;
    }

    public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
        activity.gallery = gallery;
        return gallery;
    }

    public static TextView setTitleView(AlbumActivity activity, TextView titleView2) {
        activity.titleView2 = titleView2;
        return titleView2;
    }

    public static String[] getNames(AlbumActivity activity) {
        return activity.names;
    }

    public static String[] setNames(AlbumActivity activity, String[] names) {
        activity.names = names;
        return names;
    }

    public static TextView getTitleView(AlbumActivity activity) {
        return activity.titleView2;
    }

    public static AlbumImageAdapter getViewHelper(AlbumActivity activity) {
        return activity.viewHelper;
    }

    public static Gallery getGallery(AlbumActivity activity) {
        return activity.gallery;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        vs_main.removeAllViews();
        vs_main.addView(new AlbumView(this, this));
    }    
}
