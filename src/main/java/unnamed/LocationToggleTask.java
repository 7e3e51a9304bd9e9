/*
 * Toggles location tracking on the map each time it runs. Turning it on starts the location client
 * if needed, requests a fix and enables the compass. Turning it off stops the client and disables
 * the compass. The location button's background shows the new state.
 */
package unnamed;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListMapView;

/**
 * 地图的地理位置切换线程任务
 * 
 * 
 */
final class LocationToggleTask implements Runnable {
    /**
     * 地图按钮点击监听器
     */
	private MapButtonClickListener button;

	LocationToggleTask(MapButtonClickListener button) {
		this.button = button;
	}

	/**
	 * 切换地理位置
	 */
	@Override
	public final void run() {
		// The flag is flipped first, so the branch below acts on the new state.
		CListMapView.setLocating(this.button.map, (!CListMapView.isLocating(this.button.map)));
		if (CListMapView.isLocating(this.button.map)) {
			// The isStarted checks avoid starting a running client or stopping a stopped one
			// across repeated toggles.
			if (!CListMapView.getLocationClient(this.button.map).isStarted()) {
				CListMapView.getLocationClient(this.button.map).start();
			}
			CListMapView.prepareLocation(this.button.map);
			CListMapView.getLocationClient(this.button.map).requestLocation();
			CListMapView.getLocationOverlay(this.button.map).enableCompass();
			CListMapView.getLocationButton(this.button.map).setBackgroundResource(
							R.drawable.map_icon_location_on);
		} else {
			if (CListMapView.getLocationClient(this.button.map).isStarted()) {
				CListMapView.getLocationClient(this.button.map).stop();
			}
			CListMapView.getLocationOverlay(this.button.map)
					.disableCompass();
			CListMapView.getLocationButton(this.button.map)
					.setBackgroundResource(R.drawable.map_icon_location_off);
		}
	}
}
