/*
 * Pauses the map view returned by CListMapView's static getter. The constructor argument is not
 * kept.
 */
package unnamed;

import norrinix.client1729098.view.CListMapView;

public class MapViewPauser
{
	public MapViewPauser(CListMapView mapView)
	{ }
	
	public void pause()
	{
		CListMapView.getMapView().onPause();
		return;
	}
}
