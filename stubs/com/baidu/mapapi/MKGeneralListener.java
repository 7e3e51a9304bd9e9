package com.baidu.mapapi;

/**
 * Stand-in for the map SDK's listener of manager errors (network state, key check).
 */
public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
