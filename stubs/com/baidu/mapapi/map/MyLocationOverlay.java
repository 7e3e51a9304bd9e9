package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's my-location layer. Draws nothing.
 */
public class MyLocationOverlay extends Overlay {
	public MyLocationOverlay(MapView mapView) {
	}

	/**
	 * Drops the data, which the SDK's layer would show.
	 */
	public void setData(LocationData data) {
	}

	public void enableCompass() {
	}

	public void disableCompass() {
	}
}
