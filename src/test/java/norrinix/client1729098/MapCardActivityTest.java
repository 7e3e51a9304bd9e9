/*
 * Opens the map list and taps the second overlay marker. Then it checks the card activity that
 * opens: the title, vehicle, address and phone texts of the Park store entry, and a picture that
 * loads within five seconds. Last, it checks that the phone row starts the dialer with that
 * number.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import norrinix.client1729098.view.CListMapView;
import norrinix.client1729098.view.CListMapViewTest;

/** The map card opened from the Park store marker of the map list. */
@RunWith(RobolectricTestRunner.class)
public class MapCardActivityTest {

	@Test
	public void showsTheCardAndThePhoneOpensTheDialer() throws IOException {
		CListMapView map = CListMapViewTest.openMap();
		// The same marker is tapped twice; the card activity is looked for only after the second
		// tap.
		CListMapViewTest.tapAt(CListMapView.getOverlayItems(map).get(1).getPoint());
		CListMapViewTest.tapAt(CListMapView.getOverlayItems(map).get(1).getPoint());
		MapCardActivity card = AppStart.next(CListMapView.getActivity(map), MapCardActivity.class);

		assertEquals("Park store", card.txt_title.getText().toString());
		assertEquals("Park store", MapCardActivity.getTitleView(card).getText().toString());
		assertEquals("Subway line 2", MapCardActivity.getVehicleView(card).getText().toString());
		assertEquals("5 Park Road", MapCardActivity.getAddressView(card).getText().toString());
		assertEquals("10010", MapCardActivity.getPhoneView(card).getText().toString());
		assertTrue(AppStart.waitFor(() -> MapCardActivity.getPictureView(card).getDrawable() != null, 5000));

		// Clicking the phone row must start a dial intent, not a call, with the shown number as
		// its tel: data.
		MapCardActivity.getPhoneLayout(card).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10010", dial.getDataString());
	}
}
