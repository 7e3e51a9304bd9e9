/*
 * Receives location fixes. Each non-null fix is copied into the map view's location data and
 * pushed to the location overlay. The map is then refreshed and animated to the point of the fix.
 * POI callbacks are ignored.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import norrinix.client1729098.view.CListMapView;

/**
 * 百度地图的监听器
 * 
 * 
 */
public final class MapLocationListener implements BDLocationListener {
	/**
	 * The view whose location data, overlay, controller and handler are updated on each fix.
	 */
	private CListMapView mapView;

	/**
	 * 构造函数
	 * 参数：视图
	 * @param mapView
	 */
	public MapLocationListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * 接收百度地图返回的地理位置
	 */
	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix is dropped, leaving the previous location data unchanged.
		if (location == null) {
			return;
		}
		// Latitude and longitude are stored as degrees; they are scaled to microdegrees only for
		// animateTo, so 31.2 becomes 31200000.
		CListMapView.getLocationData(this.mapView).latitude = location
				.getLatitude();//纬度
		CListMapView.getLocationData(this.mapView).longitude = location
				.getLongitude();//经度
		CListMapView.getLocationData(this.mapView).accuracy = location
				.getRadius();//精度
		// The fix radius goes into accuracy, and the value from getDerect goes into direction.
		CListMapView.getLocationData(this.mapView).direction = location
				.getDerect();

		//设置定位数据
		CListMapView.getLocationOverlay(this.mapView).setData(
				CListMapView.getLocationData(this.mapView));

		//更新图层数据执行刷新后生效
		CListMapView.getMapView().refresh();

		// 移动到某经纬度

		CListMapView.getMapController(this.mapView).animateTo(
				new GeoPoint((int) (CListMapView.getLocationData(this.mapView).latitude * 1E6),(int) (CListMapView
								.getLocationData(this.mapView).longitude * 1E6)),
				CListMapView.getHandler(this.mapView)
						.obtainMessage(1));
	}

	/**
	 * POI results are ignored.
	 */
	@Override
	public final void onReceivePoi(BDLocation location) {
	}
}
