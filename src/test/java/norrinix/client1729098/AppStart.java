/*
 * The test harness shared by all tests. server() starts the content server once and records its
 * stop action in the system properties. launch() and next() create activities through Robolectric
 * controllers that are kept for closeAll(). waitFor() alternates idling the main looper with short
 * sleeps so the app's own threads can finish. The find, tap, dialog and press helpers search live
 * view trees and Robolectric's shown dialogs, and launch() closes old activities and makes sure
 * the server runs before it starts main.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import contentserver.ContentServer;

/**
 * Test harness: starts the content-server replacement on the port of ApiURL, launches the app's
 * launcher as Android would, and drives the main looper while the app's own threads work.
 */
public final class AppStart {

	/**
	 * The key in the JVM-wide system properties under which the running server's stop action is
	 * stored.
	 */
	private static final String RUNNING = "contentserver.stop";
	private static ContentServer server;
	private static Runnable stopper;
	/**
	 * Every controller that start() built, so that closeAll() can tear them all down before the
	 * next launch.
	 */
	private static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	private AppStart() {
	}

	/**
	 * The content-server replacement, started once per test run with fresh data. A test of another
	 * graphics mode runs in another Robolectric sandbox, whose classes (and this server) are its own:
	 * so the server that holds the port is known JVM-wide, by its stop action in the system properties.
	 */
	public static synchronized ContentServer server() throws IOException {
		// Restarts when this sandbox has no server, or when the stored stop action is not this
		// sandbox's, meaning another sandbox started a server on the shared port.
		if (server == null || System.getProperties().get(RUNNING) != stopper) {
			// Stopping first frees the port before the new server binds it.
			stopServer();
			ContentServer started = ContentServer.start(ContentServer.DEFAULT_PORT);
			// The method reference is created once and stored, so the identity check above
			// compares against this exact object.
			stopper = started::stop;
			System.getProperties().put(RUNNING, stopper);
			server = started;
		}
		return server;
	}

	/** Stops the server, whichever sandbox started it (for tests of a server that is down); server() starts it again. */
	public static synchronized void stopServer() {
		// remove() both returns the stored action and clears the key, so a second call finds
		// nothing to run.
		Object running = System.getProperties().remove(RUNNING);
		if (running instanceof Runnable)
			((Runnable) running).run();
		server = null;
	}

	/** Starts the server and launches main from its launcher intent; waits for the home screen. */
	public static main launch() throws IOException {
		closeAll();
		server();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("norrinix.client1729098", "norrinix.client1729098.main");
		main home = start(main.class, intent);
		// Launch counts as done when the first channel title is visible, or when main finishes or
		// starts another activity instead. Otherwise it gives up after 15 seconds without failing.
		waitFor(() -> findText(home.getWindow().getDecorView(), firstChannelTitle()) != null
				|| home.isFinishing() || shadowOf(home).peekNextStartedActivity() != null, 15000);
		return home;
	}

	private static String firstChannelTitle() {
		return "News";
	}

	/** The home screen's channels: the channel grid, or the list when the grid is hidden. */
	public static View channels(main home) {
		return main.getGridView(home).isShown() ? main.getGridView(home) : main.getListView(home);
	}

	/** Opens a channel of the home screen's channels (not the footer); its first tab is shown. */
	public static BaseActivity openChannel(String title) throws IOException {
		main home = launch();
		tap(channels(home), title);
		return next(home, BaseActivity.class);
	}

	/** Runs the main looper until the condition holds or the time is up; returns the condition. */
	public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// The condition is checked after the first idle even with a zero timeout. So
			// waitFor(() -> true, 0) idles exactly once and returns true.
			if (condition.getAsBoolean())
				return true;
			if (System.currentTimeMillis() > end)
				return false;
			try {
				// The short sleep lets background threads run between rounds. An interrupt ends
				// the wait as a failure.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	/** The first view under root showing exactly this text, or null. */
	public static View findText(View root, String text) {
		// A matching view that is not shown yields null for its branch, so the search goes on to
		// later siblings.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root.isShown() ? root : null;
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findText(group.getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The first view under root of the type, or null. */
	public static <T> T find(View root, Class<T> type) {
		// The search is depth-first, so the first match in child order wins, and root itself
		// counts.
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Waits for a view of the type in the activity's window. */
	public static <T> T waitForView(Activity activity, Class<T> type) {
		Object[] found = new Object[1];
		if (!waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), type)) != null, 15000))
			throw new AssertionError("no " + type.getSimpleName());
		return type.cast(found[0]);
	}

	/** Waits until a view of the activity's window shows the text. */
	public static View waitForText(Activity activity, String text) {
		View[] found = new View[1];
		if (!waitFor(() -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null, 15000))
			throw new AssertionError("nothing shows \"" + text + "\"");
		return found[0];
	}

	/**
	 * Taps the view showing text: the nearest view up to its list row that has a click listener,
	 * else the row as an item of its AdapterView, else the view itself.
	 */
	public static void tap(View root, String text) {
		View view = findText(root, text);
		if (view == null)
			throw new AssertionError("no view shows \"" + text + "\"");
		View row = view;
		// Climbing stops at the first view with a click listener, at the child directly under an
		// AdapterView, or at the top of the tree.
		while (!row.hasOnClickListeners() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView))
			row = (View) row.getParent();
		if (row.hasOnClickListeners()) {
			row.performClick();
		} else if (row.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) row.getParent();
			// The position comes from the list itself, so the item id passed matches what the
			// adapter gives for that row.
			int position = list.getPositionForView(row);
			list.performItemClick(row, position, list.getItemIdAtPosition(position));
		} else {
			view.performClick();
		}
		// idle() runs only the work due now. Work posted with a delay needs waitFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for an alert (not a progress dialog) of the page (any page when null) and returns the newest one. */
	public static AlertDialog waitForDialog(Activity page) {
		AlertDialog[] found = new AlertDialog[1];
		// ProgressDialog extends AlertDialog, so it has to be excluded explicitly.
		waitFor(() -> (found[0] = newestAlert(d -> !(d instanceof ProgressDialog) && (page == null || shownOn(d, page)))) != null, 15000);
		assertNotNull(found[0]);
		return found[0];
	}

	/** Waits for a shown alert whose title or message is text (other than the one given). */
	public static AlertDialog dialog(String text, AlertDialog other) {
		AlertDialog[] found = new AlertDialog[1];
		// String.valueOf turns a null title or message into "null", so the comparison never
		// throws.
		waitFor(() -> (found[0] = newestAlert(d -> d != other && (text.equals(String.valueOf(shadowOf(d).getTitle()))
				|| text.equals(String.valueOf(shadowOf(d).getMessage()))))) != null, 15000);
		assertNotNull("no dialog " + text, found[0]);
		return found[0];
	}

	/** The newest shown alert that matches, or null. */
	public static AlertDialog newestAlert(Predicate<AlertDialog> match) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Walking from the end returns the most recently shown match first. Entries that are no
		// longer showing are skipped.
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing() && match.test((AlertDialog) shown.get(i)))
				return (AlertDialog) shown.get(i);
		return null;
	}

	private static boolean shownOn(Dialog dialog, Activity page) {
		Context context = dialog.getContext();
		// A dialog's context may wrap the activity, so base contexts are unwrapped until the
		// activity or a non-wrapper is reached.
		while (context != page && context instanceof ContextWrapper)
			context = ((ContextWrapper) context).getBaseContext();
		return context == page;
	}

	/** Presses a button of a dialog and runs what it posts. */
	public static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the next activity that from starts, and creates it from that intent. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent[] intent = new Intent[1];
		if (!waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null, 15000))
			throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
		// The started intent must name exactly the expected class. Otherwise the test fails and
		// reports the class that was started.
		if (!type.getName().equals(intent[0].getComponent().getClassName()))
			throw new AssertionError("started " + intent[0].getComponent().getClassName());
		return start(type, intent[0]);
	}

	/** Creates the activity from intent as Android would, and keeps it for closeAll(). */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		started.add(controller);
		// setup() runs create, start, post-create, resume and visible in order, as a real launch
		// would.
		return controller.setup().get();
	}

	/**
	 * Destroys the activities that start() created, so that their views leave the window and
	 * stop what runs on its own (the module galleries' auto-play).
	 */
	public static void closeAll() {
		for (ActivityController<?> controller : started) {
			try {
				// Each controller is closed on its own, so one failure does not keep the rest
				// open.
				controller.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already finished or destroyed
			}
		}
		started.clear();
	}
}
