/*
 * Map button handler that posts a LocationToggleTask to the map view's handler instead of running
 * it inside the click.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListMapView;

public final class MapButtonClickListener
        implements View.OnClickListener {

    final CListMapView map;

    public MapButtonClickListener(CListMapView mapView) {
        super();
        this.map = mapView;
    }

    public final void onClick(View v) {
        CListMapView.getHandler(this.map).post(new LocationToggleTask(this));
    }
}
