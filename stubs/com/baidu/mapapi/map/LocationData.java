package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's my-location data (degrees, metres, degrees from north).
 */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
