/*
 * Sets up a CListMapView from its loaded list data. It centers and zooms the map on the first
 * group's location, adds a marker overlay for all groups and attaches a pop view for later use.
 * The overlay and pop view are stored on the map view through its static setters.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListMapView;

public final class MapSetupTask
        implements Runnable {

    private CListMapView map;

    public MapSetupTask(CListMapView mapView) {
        super();
        this.map = mapView;
    }

    public final void run() {
        // The coordinate strings are parsed as degrees and scaled to integer micro-degrees, for
        // example "31.5" becomes 31500000. An empty groups list or an unparseable string throws
        // here, before any map setting is changed.
        GeoPoint geo = new GeoPoint(
                (int) (Double.parseDouble(
                        ((CategoryNode) CListMapView.getListData(this.map).groups.get(0)).content.mapItem.latitude) * 1E6),
                (int) (Double.parseDouble(
                        ((CategoryNode) CListMapView.getListData(this.map).groups.get(0)).content.mapItem.longitude) * 1E6));
        CListMapView.getMapController(this.map).setZoom(14);
        CListMapView.getMapController(this.map).setCenter(geo);
        CListMapView.getMapController(this.map).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable drawable = this.map.getResources().getDrawable(R.drawable.map_mark);
        // The marker's bounds are set to its intrinsic size so it has an area to draw in.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CListMapView.setOverlay(this.map,
                new MapItemOverlay(this.map, drawable, CListMapView.getListData(this.map).groups,
                        CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.map));
        CListMapView.getOverlay(this.map).addItem(
                CListMapView.getOverlayItems(this.map));
        CListMapView.getMapView().refresh();
        CListMapView.setPopView(CListMapView.getActivity(this.map)
                .getLayoutInflater().inflate(R.layout.map_popview, null));
        CListMapView.getMapView().addView(
                CListMapView.getPopView(),
                new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
        // The pop view is added hidden.
        CListMapView.getPopView().setVisibility(View.GONE);
    }

}
