/*
 * Starts main through its launcher intent and feeds it a GPS fix through Robolectric's
 * LocationManager shadow. It then idles the main looper so callbacks posted for the fix run, and
 * checks the request parameter and the load that follows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import norrinix.client1729098.AppStart;
import norrinix.client1729098.main;

/** main's location fix goes into the LatLon parameter of the requests and starts the load. */
@RunWith(RobolectricTestRunner.class)
public class LocationUpdaterTest {

	@Test
	public void aFixFillsLatLonAndStartsTheLoad() throws IOException {
		// The server is started first so that the load started by the fix can finish.
		AppStart.server();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("norrinix.client1729098", "norrinix.client1729098.main");
		main home = Robolectric.buildActivity(main.class, intent).setup().get();
		// Nothing is loading before the fix.
		assertFalse(main.isLoading(home));
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.25);
		fix.setLongitude(121.5);
		shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();

		// The fix is written as latitude and longitude joined by a comma, with no spaces: 31.25
		// and 121.5 give "31.25,121.5".
		assertEquals("31.25,121.5", ApiRequestParams.latLon);
		// The surrounding "&" marks show that LatLon is a whole parameter in the middle of the
		// query string.
		assertTrue(ApiRequestParams.buildRequestParams(home).contains("&LatLon=31.25,121.5&"));
		assertTrue(AppStart.waitFor(() -> main.getZidItems(home) != null, 15000));
	}
}
