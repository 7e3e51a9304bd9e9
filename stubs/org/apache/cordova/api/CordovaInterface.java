package org.apache.cordova.api;

import android.content.Context;

/**
 * Stand-in for Cordova's CordovaInterface: what a plugin knows of its activity.
 */
public interface CordovaInterface {
	Context getContext();
}
