package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the map SDK's projection between points and the map view's pixels: a flat
 * projection around the map's centre, 256 * 2^zoom pixels for 360 degrees.
 */
public final class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	private double pixelsPerE6() {
		return 256.0 * (1 << mapView.zoom) / 360e6;
	}

	public Point toPixels(GeoPoint point, Point out) {
		if (out == null) {
			out = new Point();
		}
		// The projection is linear in latitude as well, unlike the SDK's Mercator map, so points
		// far north or south land elsewhere.
		out.x = mapView.getWidth() / 2 + (int) Math.round((point.getLongitudeE6() - mapView.center.getLongitudeE6()) * pixelsPerE6());
		out.y = mapView.getHeight() / 2 - (int) Math.round((point.getLatitudeE6() - mapView.center.getLatitudeE6()) * pixelsPerE6());
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		return new GeoPoint(mapView.center.getLatitudeE6() - (int) Math.round((y - mapView.getHeight() / 2) / pixelsPerE6()),
				mapView.center.getLongitudeE6() + (int) Math.round((x - mapView.getWidth() / 2) / pixelsPerE6()));
	}
}
