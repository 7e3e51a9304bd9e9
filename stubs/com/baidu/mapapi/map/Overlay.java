package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the map SDK's overlay layer: the map view hands every tap to its overlays, top
 * first, until one takes it. Draws nothing.
 */
public class Overlay {
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
