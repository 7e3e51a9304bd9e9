/*
 * Lays out a full-screen map with a location toggle button in the bottom-left corner, and leaves
 * the rest of the work to listener classes that reach its state through static accessors. initView
 * creates the map, the location client and the my-location overlay, then posts MapSetupTask so
 * that setup runs after initView has returned. It also connects the activity's pause, resume,
 * save, restore and destroy callbacks to map listeners. The map view and the tip view live in
 * static fields, so getMapView and getPopView need no instance and return whatever the last page
 * stored.
 */
package norrinix.client1729098.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.DisplayUtil;
import unnamed.ListInfo;
import unnamed.MapButtonClickListener;
import unnamed.MapDestroyListener;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupTask;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;

/**
 * Map form of a channel's list (list style 10 when the showMap string is "1"): a marker for each
 * entry with coordinates, a tip over the tapped marker, and a button that toggles my location.
 */
public class CListMapView extends RelativeLayout {
    /**
     * Static, so it is shared by every instance; each initView replaces it with a new MapView.
     */
    private static MapView mapView;
    private static View popView;
    private BaseActivity activity;
    private ListInfo listInfo;
    private Handler handler;
    private MapController mapController;
    private MapItemOverlay overlay;
    private ArrayList<OverlayItem> overlayItems;
    /**
     * Starts at -1 in initView, a value that is not the index of any entry; set through
     * setSelectedIndex.
     */
    private int selectedIndex;
    private LocationClient locationClient;
    private LocationData locationData;
    private MyLocationOverlay locationOverlay;
    /**
     * Starts false, which matches the off icon the button is given; listeners change it through
     * setLocating.
     */
    private boolean locating;
    private ImageView locationButton;

    public CListMapView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ListInfo listInfo) {
        this.activity = activity;
        this.listInfo = listInfo;
        this.handler = new Handler();
        mapView = new MapView(activity);
        // The map is added first; a RelativeLayout draws children in order, so the button added
        // later stays on top of the map.
        addView(mapView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.locationButton = new ImageView(activity);
        this.locationButton.setBackgroundResource(R.drawable.map_icon_location_off);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // 10 dp is converted to pixels so the margin keeps the same physical size on screens of
        // any density.
        int margin = DisplayUtil.dipToPx(activity, 10);
        buttonParams.setMargins(margin, margin, margin, margin);
        addView(this.locationButton, buttonParams);
        // The controller is taken from the static mapView that was just created, so it belongs to
        // this instance's map.
        this.mapController = mapView.getController();
        this.overlayItems = new ArrayList<OverlayItem>();
        this.selectedIndex = -1;
        this.locationClient = new LocationClient(activity);
        this.locationClient.registerLocationListener(new MapLocationListener(this));
        this.locationData = new LocationData();
        // The overlay is added to the map's overlay list once here; listeners change its shown
        // position through getLocationOverlay and getLocationData.
        this.locationOverlay = new MyLocationOverlay(mapView);
        mapView.getOverlays().add(this.locationOverlay);
        this.locationButton.setOnClickListener(new MapButtonClickListener(this));
        // Posted rather than run, so the setup runs on a later pass of the UI thread's queue,
        // after initView has finished.
        this.handler.post(new MapSetupTask(this));
        activity.setPauseListener(new MapViewPauser(this));
        activity.setResumeListener(new MapResumeListener(this));
        activity.setSaveStateListener(new MapSaveStateListener(this));
        activity.setRestoreStateListener(new MapViewStateRestorer(this));
        activity.setDestroyListener(new MapDestroyListener(this));
        // The list header is shown from the same ListInfo the markers are built from.
        activity.showListInfoHeader(listInfo);
    }

    public static BaseActivity getActivity(CListMapView view) {
        return view.activity;
    }

    public static Handler getHandler(CListMapView view) {
        return view.handler;
    }

    public static ListInfo getListData(CListMapView view) {
        return view.listInfo;
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static MapController getMapController(CListMapView view) {
        return view.mapController;
    }

    public static MapItemOverlay getOverlay(CListMapView view) {
        return view.overlay;
    }

    public static void setOverlay(CListMapView view, MapItemOverlay overlay) {
        view.overlay = overlay;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
        return view.overlayItems;
    }

    public static View getPopView() {
        return popView;
    }

    public static void setPopView(View view) {
        popView = view;
    }

    public static int getSelectedIndex(CListMapView view) {
        return view.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView view, int index) {
        view.selectedIndex = index;
    }

    public static LocationClient getLocationClient(CListMapView view) {
        return view.locationClient;
    }

    /** GPS on, coordinates in the map's own system; one fix per request. */
    public static void prepareLocation(CListMapView view) {
        // A new option object is built on every call and replaces the client's current option.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        view.locationClient.setLocOption(option);
    }

    public static LocationData getLocationData(CListMapView view) {
        return view.locationData;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView view) {
        return view.locationOverlay;
    }

    public static boolean isLocating(CListMapView view) {
        return view.locating;
    }

    public static void setLocating(CListMapView view, boolean locating) {
        view.locating = locating;
    }

    public static View getLocationButton(CListMapView view) {
        return view.locationButton;
    }
}
