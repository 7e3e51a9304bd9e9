/*
 * Feeds location fixes into main and into the shared latLon request parameter. While no channel
 * list exists yet, a fix or a disabled provider triggers the content load. The isLoading check
 * stops repeated callbacks from starting a second load thread.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import norrinix.client1729098.main;

public final class LocationUpdater implements LocationListener {
	private main activity;
	
	public LocationUpdater(main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLocationChanged(Location location) {
	    main.setLocation(activity, location);
        // Stored as "latitude,longitude" for later requests; for example, 31.2 and 121.5 give
        // "31.2,121.5".
        ApiRequestParams.latLon = main.getLocation(activity).getLatitude() + "," + main.getLocation(activity).getLongitude();
        if (main.getZidItems(activity) == null) {
            AppLog.printDebug("locationManager.removeUpdates");
            // Only the network provider is unregistered here; updates from other providers keep
            // arriving.
            if ("network".equals(location.getProvider())) {
                main.getLocationManager(activity).removeUpdates(this);
            }
            if (!main.isLoading(activity)) {
                AppLog.printDebug("loadContent 3");
                main.setLoading(activity, true);
                new Thread(main.getLoadTask(activity)).start();
            }
        }
	}
	
	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		// Each status only writes a log line; no other state changes.
		switch (status) {
		case LocationProvider.OUT_OF_SERVICE:
			AppLog.logInfo("GPS", "当前GPS状态为服务区外状态");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			AppLog.logInfo("GPS", "当前GPS状态为暂停服务状态");
			break;
		case LocationProvider.AVAILABLE:
			AppLog.logInfo("GPS", "当前GPS状态为可见状态");
			break;
		default:
			break;
		}
	}
	
	@Override
	public final void onProviderEnabled(String provider) {
	}
	
	@Override
	public final void onProviderDisabled(String provider) {
        // A disabled provider starts the load too, so startup does not keep waiting for a fix from
        // that provider.
        if (main.getZidItems(activity) == null) {
            if (!main.isLoading(activity)) {
                main.setLoading(activity, true);
                new Thread(main.getLoadTask(activity)).start();
            }
        }
	}
}
