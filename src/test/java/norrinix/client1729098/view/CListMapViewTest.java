/*
 * Opens the Nearby channel's map tab and checks its markers, its centre, and the location button
 * that turns tracking of the device position on and off. openMap and tapAt are public so that
 * other tests can use them. The device position is fed through the shadow LocationManager's last
 * known GPS location before the button is pressed.
 */
package norrinix.client1729098.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.main;

/** The map list: channel "Nearby", first tab "Map" (list 104 of the content-server data). */
@RunWith(RobolectricTestRunner.class)
public class CListMapViewTest {

	/** Opens the map list from the app's start and waits for its markers. */
	public static CListMapView openMap() throws IOException {
		main home = AppStart.launch();
		AppStart.tap(home.getWindow().getDecorView(), "Nearby");
		BaseActivity page = AppStart.next(home, BaseActivity.class);
		CListMapView map = find(page.getWindow().getDecorView());
		// Requires a CListMapView in the page, its overlay and a laid-out map view within 5
		// seconds; otherwise it throws an AssertionError.
		if (map == null || !AppStart.waitFor(() -> CListMapView.getOverlay(map) != null && CListMapView.getMapView().getWidth() > 0, 5000))
			throw new AssertionError("no map list");
		return map;
	}

	/**
	 * Depth-first search of the view tree; it returns the first CListMapView met, or null.
	 */
	private static CListMapView find(View root) {
		if (root instanceof CListMapView)
			return (CListMapView) root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				CListMapView found = find(((ViewGroup) root).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	/** Taps the map just above a point, where its marker stands. */
	public static void tapAt(GeoPoint point) {
		MapView mapView = CListMapView.getMapView();
		// The tap lands 10 pixels above the projected point. A down at time 0 and an up at time 10
		// at the same spot make a tap, and idling the main looper then runs its handling.
		Point p = mapView.getProjection().toPixels(point, null);
		mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y - 10, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, p.x, p.y - 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void setFix(Context context, Location fix) {
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	@Test
	public void showsAMarkerForEachEntryWithCoordinates() throws IOException {
		CListMapView map = openMap();
		// Page 1: Main store, Delivery (no coordinates), Park store.
		assertEquals(2, CListMapView.getOverlay(map).size());
		// Coordinates are in millionths of a degree, so 39908700 is 39.9087 degrees; the map
		// centre shares this first marker's latitude, as the last test also asserts.
		assertEquals(39908700, CListMapView.getOverlayItems(map).get(0).getPoint().getLatitudeE6());
		assertEquals(39920000, CListMapView.getOverlayItems(map).get(1).getPoint().getLatitudeE6());
		assertEquals(116397500, CListMapView.getMapView().getMapCenter().getLongitudeE6());
		assertEquals(View.GONE, CListMapView.getPopView().getVisibility());
		assertEquals("Map", CListMapView.getActivity(map).txt_title.getText().toString());
	}

	@Test
	public void locationButtonTogglesMyLocationAndRecentres() throws IOException {
		CListMapView map = openMap();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.95);
		fix.setLongitude(116.35);
		fix.setAccuracy(25);
		// The reported position of 39.95, 116.35 with 25 m accuracy should become a centre of
		// 39950000 and 116350000 in the same units.
		setFix(map.getContext(), fix);
		View button = CListMapView.getLocationButton(map);

		button.performClick();
		// The wait is not asserted; the asserts after it are what check the recentring.
		AppStart.waitFor(() -> CListMapView.getMapView().getMapCenter().getLatitudeE6() == 39950000, 3000);
		assertTrue(CListMapView.isLocating(map));
		assertTrue(CListMapView.getLocationClient(map).isStarted());
		// The button background's resource shows the state: location_on while locating,
		// location_off after the second press, which also stops the location client.
		assertEquals(R.drawable.map_icon_location_on, shadowOf(button.getBackground()).getCreatedFromResId());
		assertEquals(25f, CListMapView.getLocationData(map).accuracy, 0f);
		assertEquals(39950000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(116350000, CListMapView.getMapView().getMapCenter().getLongitudeE6());

		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(CListMapView.isLocating(map));
		assertFalse(CListMapView.getLocationClient(map).isStarted());
		assertEquals(R.drawable.map_icon_location_off, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void withoutAFixTheMapStaysPut() throws IOException {
		CListMapView map = openMap();
		// With no last known position, locating still turns on, but the location data keeps
		// latitude 0 and the map keeps its first-marker centre.
		setFix(map.getContext(), null);
		CListMapView.getLocationButton(map).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListMapView.isLocating(map));
		assertEquals(0.0, CListMapView.getLocationData(map).latitude, 0.0);
		assertEquals(39908700, CListMapView.getMapView().getMapCenter().getLatitudeE6());
	}
}
