/*
 * Tests the polling path for PushType "http". The login start starts CheckNewService, which
 * schedules a repeating alarm. Firing that alarm by hand runs one check against the content
 * server, which posts notification 1 and stores the newest id under "lastID" in the settings. Each
 * test varies one input to this path: content already seen, the hours and connectivity, the
 * bgnotification switch, or a server restarted with a newer entry.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActionItem;

/**
 * PushType "http": the polling service main starts, its alarm, the check against
 * /content/NewCheck, the notification and the item it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckNewServiceTest {

	@Test
	public void alarmNotifiesNewContentAndOpeningItShowsIt() throws Exception {
		NotifySteps.loggedInStart();
		NotifySteps.startedService(CheckNewService.class);
		ScheduledAlarm alarm = shadowOf(NotifySteps.alarms()).peekNextScheduledAlarm();
		// 21600000 ms is 6 × 3,600,000 ms, the six-hour default interval.
		assertEquals(21600000L, alarm.getIntervalMs());
		// Opens the notification hours to the whole day and keeps the device online, so the fired
		// alarm is not skipped.
		NotifySteps.onlineAllDay();
		shadowOf(NotifySteps.alarms()).fireAlarm(alarm);

		AlarmAlert alert = NotifySteps.open(NotifySteps.notification(1));
		assertEquals("New goods in the shop", shadowOf(NotifySteps.dialog()).getMessage().toString());
		Intent page = NotifySteps.view(alert);
		assertEquals(BaseActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("Goods", ((ActionItem) page.getSerializableExtra("ActionItem")).title);
		// The highest id of the served content is stored, and that is what lets a later poll skip
		// it.
		assertEquals("2", NotifySteps.settings().getString("lastID", null));
	}

	@Test
	public void contentAlreadyNotifiedIsNotNotifiedAgain() throws Exception {
		NotifySteps.loggedInStart();
		NotifySteps.startedService(CheckNewService.class);
		NotifySteps.onlineAllDay();
		ScheduledAlarm alarm = shadowOf(NotifySteps.alarms()).peekNextScheduledAlarm();
		shadowOf(NotifySteps.alarms()).fireAlarm(alarm);
		// Waits for the first notification, then clears it, so any notification seen later can
		// only come from the second poll.
		NotifySteps.notification(1);
		NotifySteps.notifications().cancelAll();

		shadowOf(NotifySteps.alarms()).fireAlarm(shadowOf(NotifySteps.alarms()).peekNextScheduledAlarm());
		AppStart.waitFor(() -> false, 2000);
		assertEquals(0, shadowOf(NotifySteps.notifications()).size());
		// lastID is unchanged, so the second poll found nothing newer.
		assertEquals("2", NotifySteps.settings().getString("lastID", null));
	}

	@Test
	public void outsideTheHoursOrOfflineNothingIsChecked() throws Exception {
		NotifySteps.loggedInStart();
		NotifySteps.startedService(CheckNewService.class);
		ScheduledAlarm alarm = shadowOf(NotifySteps.alarms()).peekNextScheduledAlarm();
		NotifySteps.onlineAllDay();
		// The hour after now, wrapping at midnight: at 23 this gives (23 + 1) % 24 = 0. A window
		// of just that hour leaves out the current time.
		String later = String.valueOf((Integer.parseInt(new SimpleDateFormat("HH").format(new Date())) + 1) % 24);
		NotifySteps.hours(later, later);
		shadowOf(NotifySteps.alarms()).fireAlarm(alarm);

		NotifySteps.hours("0", "23");
		// Clearing the active network makes the device look offline for the second poll.
		shadowOf((android.net.ConnectivityManager) NotifySteps.app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		shadowOf(NotifySteps.alarms()).fireAlarm(shadowOf(NotifySteps.alarms()).peekNextScheduledAlarm());

		AppStart.waitFor(() -> false, 2000);
		assertEquals(0, shadowOf(NotifySteps.notifications()).size());
		// Neither poll reached the server, so lastID was never written.
		assertFalse(NotifySteps.settings().contains("lastID"));
	}

	@Test
	public void backgroundNotificationOffSetsNoAlarm() throws Exception {
		NotifySteps.loggedInStart();
		NotifySteps.settings().edit().putBoolean("bgnotification", false).commit();
		NotifySteps.startedService(CheckNewService.class);
		// With the switch off the service starts but schedules no alarm.
		assertEquals(0, shadowOf(NotifySteps.alarms()).getScheduledAlarms().size());
	}

	/** A newer entry on the server: the next poll's notification opens that entry, not the first one. */
	@Test
	public void eachNotificationOpensTheEntryItShows() throws Exception {
		NotifySteps.loggedInStart();
		NotifySteps.startedService(CheckNewService.class);
		NotifySteps.onlineAllDay();
		shadowOf(NotifySteps.alarms()).fireAlarm(shadowOf(NotifySteps.alarms()).peekNextScheduledAlarm());
		NotifySteps.open(NotifySteps.notification(1));
		assertEquals("New goods in the shop", shadowOf(NotifySteps.dialog()).getMessage().toString());

		// Restarts the server on the same port with a copy of its data file, in which a new entry
		// with Id 3 is inserted at the front of the NewContent array.
		AppStart.stopServer();
		Path newer = Files.createTempFile("data", ".json");
		Files.write(newer, new String(Files.readAllBytes(Paths.get(ContentServer.DATA_FILE)), StandardCharsets.UTF_8).replace("\"NewContent\": [",
				"\"NewContent\": [{\"Id\": 3, \"Content\": \"Library open every day\", \"ContentType\": 1, \"ContentId\": 1},")
				.getBytes(StandardCharsets.UTF_8));
		ContentServer server = ContentServer.start(ContentServer.DEFAULT_PORT, newer);
		try {
			shadowOf(NotifySteps.alarms()).fireAlarm(shadowOf(NotifySteps.alarms()).peekNextScheduledAlarm());
			// The poll runs off the test thread, so the notification text is polled until it shows
			// the new entry.
			assertTrue(AppStart.waitFor(() -> "Library open every day".equals(NotifySteps.text(NotifySteps.notification(1))), 15000));
			NotifySteps.open(NotifySteps.notification(1));
			assertEquals("Library open every day", shadowOf(NotifySteps.dialog()).getMessage().toString());
		} finally {
			server.stop();
		}
	}
}
