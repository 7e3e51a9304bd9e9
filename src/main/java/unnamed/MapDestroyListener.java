/*
 * On destroy, stops the location client if one exists, then destroys the map view returned by
 * CListMapView's static getMapView.
 */
package unnamed;

import norrinix.client1729098.view.CListMapView;

/**
 * MapView的销毁监听器
 * 
 * 
 */
public final class MapDestroyListener implements DestroyListener {
	/**
	 * 绑定的视图
	 */
	private CListMapView mapView;

	/**
	 * 构造函数
	 * 参数：视图
	 * @param mapView
	 */
	public MapDestroyListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void destroy() {
		if (CListMapView.getLocationClient(this.mapView) != null) {
			CListMapView.getLocationClient(this.mapView).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
