/*
 * Saves the static map view's instance state into the supplied bundle; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.os.Bundle;

import norrinix.client1729098.view.CListMapView;

/**
 * MapView的状态保存监听器
 * 
 */
public final class MapSaveStateListener implements ParamProvider {

	/**
	 * 构造函数
	 * 参数：视图
	 * @param mapView
	 */
	public MapSaveStateListener(CListMapView mapView) {
	}

	@Override
	public final void saveState(Bundle bundle) {
		CListMapView.getMapView().onSaveInstanceState(bundle);
	}
}
