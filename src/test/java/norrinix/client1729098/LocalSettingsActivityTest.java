/*
 * Opens the notification settings through main's option list and taps the preference rows. Each
 * test checks both the value written to the default preferences and the summary shown for the row.
 * The background switch also stops or starts CheckNewService, and the list rows open dialogs whose
 * entries are picked with choose.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Notification settings, reached from the option list: kept in the default preferences that the
 * check service reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSettingsActivityTest {

	/** Rows: 0 background check, 1 vibrate, 2 interval, 3 start hour, 4 end hour. */
	private static void tapRow(LocalSettingsActivity settings, int row) {
		ListView list = settings.getListView();
		// A click with no view at the row's position, standing in for a tap on the row.
		list.performItemClick(null, row, 0);
		AppStart.waitFor(() -> true, 0);
	}

	/** Picks an entry of the list dialog the row opened; the dialog then closes as the framework does. */
	private static void choose(int entry) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getListView().performItemClick(null, entry, 0);
		dialog.dismiss();
		AppStart.waitFor(() -> true, 0);
	}

	private static LocalSettingsActivity open(main home) {
		// The first-run dialog covers main, so it is dismissed before the option list is opened.
		AccountSteps.firstRunDialog(home).dismiss();
		OptionListActivity options = AccountSteps.openOptions(home);
		AccountSteps.click(options.getWindow().getDecorView(), home.getString(R.string.noticesetting));
		return AppStart.next(options, LocalSettingsActivity.class);
	}

	@Test
	public void backgroundCheckStopsAndStartsTheService() throws Exception {
		main home = AppStart.launch();
		LocalSettingsActivity settings = open(home);
		// "<package>_preferences" is the name of the default preferences file, which is the one
		// the settings screen writes.
		SharedPreferences prefs = home.getSharedPreferences("norrinix.client1729098_preferences", 0);
		Preference bg = settings.findPreference("bgnotification");
		assertEquals(home.getString(R.string.turnon), bg.getSummary());
		// Cleared so that the next started service found below comes from the switch.
		shadowOf(home.getApplication()).clearStartedServices();

		tapRow(settings, 0);
		assertFalse(prefs.getBoolean("bgnotification", true));
		assertEquals(home.getString(R.string.turnoff), bg.getSummary());
		// Turning the check off stops CheckNewService; turning it back on starts it again.
		assertEquals(CheckNewService.class.getName(), shadowOf(home.getApplication()).getNextStoppedService().getComponent().getClassName());

		tapRow(settings, 0);
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertEquals(CheckNewService.class.getName(), shadowOf(home.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void vibrateIntervalAndQuietHoursAreKept() throws Exception {
		main home = AppStart.launch();
		LocalSettingsActivity settings = open(home);
		SharedPreferences prefs = home.getSharedPreferences("norrinix.client1729098_preferences", 0);
		assertEquals("Every 6 hours", settings.findPreference("interval").getSummary());
		// The defaults are a six-hour interval and a start hour of 7.
		assertEquals("7" + home.getString(R.string.oclock), settings.findPreference("starttime").getSummary());

		tapRow(settings, 1);
		// Vibrate starts off, so one tap turns it on.
		assertTrue(prefs.getBoolean("vibrate", false));

		tapRow(settings, 2);
		choose(0);
		// Entry 0 is kept as the string "3600000", which is one hour in milliseconds.
		assertEquals("3600000", prefs.getString("interval", ""));
		assertEquals("Every hour", settings.findPreference("interval").getSummary());

		tapRow(settings, 4);
		// Entry 22 stores "22", so the entry index matches the hour.
		choose(22);
		assertEquals("22", prefs.getString("endtime", ""));
		assertEquals("22" + home.getString(R.string.oclock), settings.findPreference("endtime").getSummary());
	}
}
