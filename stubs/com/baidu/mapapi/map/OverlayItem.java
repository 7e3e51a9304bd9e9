package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the map SDK's marker: a point with a title and a snippet.
 */
public class OverlayItem {
	private final GeoPoint point;

	/**
	 * Drops the title and snippet, which the SDK's item keeps.
	 */
	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
