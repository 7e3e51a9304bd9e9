package com.baidu.location;

/**
 * Stand-in for the location SDK's request options. The stand-in client reads none of them.
 */
public final class LocationClientOption {
	public void setOpenGps(boolean open) {
	}

	public void setCoorType(String type) {
	}
}
