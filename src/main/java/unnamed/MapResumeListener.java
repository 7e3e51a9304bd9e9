/*
 * A resume callback that forwards to the static map view's onResume; the view passed to the
 * constructor is ignored.
 */
package unnamed;

import norrinix.client1729098.view.CListMapView;

/**
 * 地图的恢复回调
 * 
 * 
 */
public final class MapResumeListener implements ActionCallback {
    /**
     * 构造函数
     * @param mapView
     */
	public MapResumeListener(CListMapView mapView) {}

	@Override
	public final void resume() {
		CListMapView.getMapView().onResume();
	}
}
