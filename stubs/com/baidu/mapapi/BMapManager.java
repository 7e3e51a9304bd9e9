package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the map SDK's manager: init accepts any key and reports no error to the listener.
 */
public final class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}
}
