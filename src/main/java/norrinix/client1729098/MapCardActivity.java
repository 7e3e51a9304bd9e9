/*
 * Shows one map point's card from the serialized "mapitem" extra. onCreate stores the item and the
 * picture size, then adds a MapInfoView. The view fields start null and are filled only through
 * the static setters. loadCardInfo posts a MapCardRunnable to the UI thread, so the card can be
 * filled in after a background load. The static accessors are how those helper classes reach the
 * activity's private state.
 */
package norrinix.client1729098;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.CategoryNode;
import unnamed.DisplayUtil;
import unnamed.MapCardRunnable;
import unnamed.MapInfoView;

/**
 * Card of one map point (extra "mapitem"): picture, name, route, address and phone; tapping the
 * phone opens the dialer.
 */
public class MapCardActivity extends BaseActivity {
    private CategoryNode.MapItem cardInfo;
    private int imageWidth;
    private int imageHeight;
    private ImageView pictureView;
    private TextView titleView;
    private TextView vehicleView;
    private TextView addressView;
    private TextView phoneView;
    private RelativeLayout phoneLayout;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The extra must be a serialized CategoryNode.MapItem, or this cast fails.
        this.cardInfo = (CategoryNode.MapItem) getIntent().getSerializableExtra("mapitem");
        // The picture is as wide as the screen and as high as map_info's picture view.
        this.imageWidth = this.screenWidth;
        // 180 dp converted to pixels; on a 2.0-density screen that gives 360 px.
        this.imageHeight = DisplayUtil.dipToPx(this, 180);
        vs_main.removeAllViews();
        // The info view fills the whole content area that the base layout gives it.
        vs_main.addView(new MapInfoView(this, this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public static CategoryNode.MapItem getCardInfo(MapCardActivity activity) {
        return activity.cardInfo;
    }

    public static int getImageWidth(MapCardActivity activity) {
        return activity.imageWidth;
    }

    public static int getImageHeight(MapCardActivity activity) {
        return activity.imageHeight;
    }

    public static ImageView getPictureView(MapCardActivity activity) {
        return activity.pictureView;
    }

    public static void setPictureView(MapCardActivity activity, ImageView view) {
        activity.pictureView = view;
    }

    public static TextView getTitleView(MapCardActivity activity) {
        return activity.titleView;
    }

    public static void setTitleView(MapCardActivity activity, TextView view) {
        activity.titleView = view;
    }

    public static TextView getVehicleView(MapCardActivity activity) {
        return activity.vehicleView;
    }

    public static void setVehicleView(MapCardActivity activity, TextView view) {
        activity.vehicleView = view;
    }

    public static TextView getAddressView(MapCardActivity activity) {
        return activity.addressView;
    }

    public static void setAddressView(MapCardActivity activity, TextView view) {
        activity.addressView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity) {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view) {
        activity.phoneView = view;
    }

    public static RelativeLayout getPhoneLayout(MapCardActivity activity) {
        return activity.phoneLayout;
    }

    public static void setPhoneLayout(MapCardActivity activity, RelativeLayout view) {
        activity.phoneLayout = view;
    }

    /**
     * Safe to call from any thread, because the filling runs through runOnUiThread. When the
     * caller is already on the UI thread, it runs at once.
     */
    public static void loadCardInfo(MapCardActivity activity) {
        activity.runOnUiThread(new MapCardRunnable(activity));
    }
}
