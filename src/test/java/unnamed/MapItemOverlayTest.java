/*
 * Taps the map list's markers at their own geo points through CListMapViewTest. The first tap on a
 * marker shows its tip and the next tap on it opens an activity, while a tap off every marker
 * hides the tip. marker() reads the overlay item by its index among the markers, which can differ
 * from the entry's index in the list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import norrinix.client1729098.AppStart;
import norrinix.client1729098.MapCardActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.CListMapView;
import norrinix.client1729098.view.CListMapViewTest;

/** Marker taps on the map list: the first shows the tip, the second opens the entry's action. */
@RunWith(RobolectricTestRunner.class)
public class MapItemOverlayTest {

	/**
	 * The index counts overlay items only, so entries without coordinates are not counted.
	 */
	private static GeoPoint marker(CListMapView map, int index) {
		return CListMapView.getOverlayItems(map).get(index).getPoint();
	}

	private static String tip() {
		// The pop view is reached through a static getter. The tip is the text of its R.id.title
		// view.
		return ((TextView) CListMapView.getPopView().findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void firstTapShowsTheTipAndSecondOpensTheMapCard() throws IOException {
		CListMapView map = CListMapViewTest.openMap();
		// The second marker belongs to the third entry: the entry without coordinates has none.
		CListMapViewTest.tapAt(marker(map, 1));
		assertEquals(View.VISIBLE, CListMapView.getPopView().getVisibility());
		assertEquals("Park store", tip());

		CListMapViewTest.tapAt(marker(map, 1));
		MapCardActivity card = AppStart.next(CListMapView.getActivity(map), MapCardActivity.class);
		assertEquals("Park store", MapCardActivity.getCardInfo(card).name);
		// After the card opens, the selection is cleared to -1, so the next tap on that marker
		// shows the tip again.
		assertEquals(-1, CListMapView.getSelectedIndex(map));
	}

	@Test
	public void theDefaultActionWinsOverTheFirst() throws IOException {
		CListMapView map = CListMapViewTest.openMap();
		CListMapViewTest.tapAt(marker(map, 0));
		assertEquals("Main store", tip());
		CListMapViewTest.tapAt(marker(map, 0));
		// Main store's first action dials; its default one opens the card.
		MapCardActivity card = AppStart.next(CListMapView.getActivity(map), MapCardActivity.class);
		assertEquals("1 Main Street", MapCardActivity.getCardInfo(card).address);
	}

	@Test
	public void aTapBesideTheMarkersHidesTheTipAndOpensNothing() throws IOException {
		CListMapView map = CListMapViewTest.openMap();
		CListMapViewTest.tapAt(marker(map, 0));
		// E6 coordinates are millionths of a degree. Moving 5000 lowers the latitude by 0.005
		// degrees, south of the marker, with the same longitude.
		CListMapViewTest.tapAt(new GeoPoint(marker(map, 0).getLatitudeE6() - 5000, marker(map, 0).getLongitudeE6()));
		assertEquals(View.GONE, CListMapView.getPopView().getVisibility());
		// No activity was started by either tap.
		assertNull(shadowOf(CListMapView.getActivity(map)).getNextStartedActivity());
	}
}
