/*
 * Passes a saved state bundle to the map view returned by CListMapView's static getter. The
 * constructor ignores its argument.
 */
package unnamed;

import android.os.Bundle;

import norrinix.client1729098.view.CListMapView;

public class MapViewStateRestorer {
	public MapViewStateRestorer(CListMapView mapView){
		
	}
	
	public void restoreState(Bundle state){
		CListMapView.getMapView().onRestoreInstanceState(state);
		return;
	}
}
