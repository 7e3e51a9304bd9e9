/*
 * Shared helpers for the notification tests, used in order. They log in and restart, wait for and
 * create the services the app starts, and set the network and notification-hour state. They then
 * wait for a notification, send its content intent, and press the alert's View button to follow it
 * back into main. Each wait uses AppStart.waitFor with a 15-second limit and fails the test with a
 * message when it runs out.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Steps of the background-notification tests: a logged-in start, the services the app starts, the
 * device state the alarm receiver checks, and the notification the user opens.
 */
final class NotifySteps {

	private NotifySteps() {
	}

	static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Logs in from the first-run dialog, then starts the app again as the launcher would. */
	static main loggedInStart() throws Exception {
		// The login must finish before the second launch, so that the new start finds it stored.
		AccountSteps.finishes(AccountSteps.login(AppStart.launch(), "demo", "demo123"));
		return AppStart.launch();
	}

	/** Waits for the app to start the service, and creates it from that intent as Android would. */
	static <T extends Service> T startedService(Class<T> type) {
		// A one-element array, because the lambda can write into a captured array but not to a
		// captured local.
		Intent[] started = new Intent[1];
		assertTrue("the app did not start " + type.getSimpleName(), AppStart.waitFor(() -> {
			Intent next;
			// Drains the started-service queue until an intent for this class appears; intents for
			// other services are taken off the queue and dropped.
			while (started[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
				if (type.getName().equals(next.getComponent().getClassName()))
					started[0] = next;
			return started[0] != null;
		}, 15000));
		// Builds the service from the very intent the app sent, then runs onCreate and
		// onStartCommand with flags 0 and start id 1.
		return Robolectric.buildService(type, started[0]).create().startCommand(0, 1).get();
	}

	/** On Wi-Fi with background data allowed, notifications allowed at every hour. */
	static void onlineAllDay() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setBackgroundDataSetting(true);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Start hour 0 and end hour 23 are what let notifications through at any hour.
		hours("0", "23");
	}

	/** The notification hours of the local settings. */
	static void hours(String start, String end) {
		settings().edit().putString("starttime", start).putString("endtime", end).commit();
	}

	static android.content.SharedPreferences settings() {
		// Android's default preference file name for this package.
		return app().getSharedPreferences("norrinix.client1729098_preferences", Context.MODE_PRIVATE);
	}

	static AlarmManager alarms() {
		return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
	}

	static NotificationManager notifications() {
		return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Waits for a notification with that id. */
	static Notification notification(int id) {
		assertTrue("no notification", AppStart.waitFor(() -> shadowOf(notifications()).getNotification(id) != null, 15000));
		return shadowOf(notifications()).getNotification(id);
	}

	static String text(Notification notification) {
		return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	/** Taps the notification: the alert it opens. */
	static AlarmAlert open(Notification notification) throws Exception {
		// Sending the PendingIntent starts the alert activity. Its intent is then taken from the
		// application's started-activity queue, and the activity is built and set up from it.
		notification.contentIntent.send();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue("the notification opened nothing", started != null);
		return Robolectric.buildActivity(AlarmAlert.class, started).setup().get();
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses "View" on the alert: main starts with the pushed item and opens it; its page intent. */
	static Intent view(AlarmAlert alert) {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		main pushed = AppStart.next(alert, main.class);
		Intent[] page = new Intent[1];
		// The assignment inside the condition keeps the intent that main starts, which callers
		// inspect as the pushed item's page.
		assertTrue("main opened nothing", AppStart.waitFor(() -> (page[0] = shadowOf(pushed).getNextStartedActivity()) != null, 15000));
		return page[0];
	}
}
