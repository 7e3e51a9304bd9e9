/*
 * Checks mode 1, in which main hands over to HtmlModeActivity and its WebView loads the server's
 * home page. start sets the server's web mode before launch, and the @After hook sets it back to
 * 0. Toolbar, history and exit behaviour are driven by clicks and synthetic touches, each followed
 * by running the main looper. The exit path asks for a process exit, which clickAndCatchExit
 * intercepts so the JVM keeps running.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.security.Permission;
import java.time.Duration;

/** Mode 1: the start hands over to the full-screen web app. */
@RunWith(RobolectricTestRunner.class)
public class HtmlModeActivityTest {

	@After
	public void nativeMode() throws IOException {
		// The server outlives each test, so mode 1 must not carry over into tests that expect the
		// native start.
		AppStart.server().setWebMode(0);
	}

	/** Launches main with the server's web mode set, past its wait for a location fix. */
	static main start(int mode) throws IOException {
		AppStart.server().setWebMode(mode);
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("norrinix.client1729098", "norrinix.client1729098.main");
		main home = Robolectric.buildActivity(main.class, intent).setup().get();
		// Advances the main looper clock by 5 s so delayed work posted during the start has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return home;
	}

	private static void touch(View view, int action) {
		// A single event at (10, 10); the looper is then idled so handlers posted by the view run
		// before the test checks it.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the dialog's button; true if the app then asked to end the process. */
	static boolean clickAndCatchExit(AlertDialog dialog, int button) {
		// Kept so it can be restored in finally, which limits the override to the click.
		SecurityManager previous = System.getSecurityManager();
		boolean[] exited = new boolean[1];
		// Allows every permission check, including the later restore of the manager, but turns any
		// exit request into an exception that stops it.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exited[0] = true;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} catch (SecurityException e) {
			// Only the exception raised by checkExit is swallowed; any other SecurityException
			// still fails the test.
			if (!exited[0])
				throw e;
		} finally {
			System.setSecurityManager(previous);
		}
		return exited[0];
	}

	@Test
	public void showsTheWebAppAndItsToolbarWorks() throws IOException {
		main home = start(1);
		HtmlModeActivity web = AppStart.next(home, HtmlModeActivity.class);
		ShadowWebView page = shadowOf(web.webView);
		// The loaded URL is built from the server's port and the fixed /page/home.html path.
		assertEquals("http://127.0.0.1:" + AppStart.server().port() + "/page/home.html", page.getLastLoadedUrl());

		web.findViewById(R.id.refresh).performClick();
		assertEquals(1, page.getReloadInvocations());

		// Touching the page hides the toolbar and shows the floating back button and the menu
		// handle.
		touch(web.webView, MotionEvent.ACTION_DOWN);
		assertEquals(View.GONE, web.findViewById(R.id.toolbar).getVisibility());
		assertEquals(View.VISIBLE, web.findViewById(R.id.goback).getVisibility());
		View menu = web.findViewById(R.id.menu);
		assertEquals(View.VISIBLE, menu.getVisibility());

		touch(menu, MotionEvent.ACTION_DOWN);
		// The 50-pixel move between down and up makes this a drag, so the toolbar stays hidden.
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 60, 0));
		touch(menu, MotionEvent.ACTION_UP);
		assertEquals(View.GONE, web.findViewById(R.id.toolbar).getVisibility());

		touch(menu, MotionEvent.ACTION_DOWN);
		// A press and release with no move counts as a tap: the toolbar comes back and the handle
		// hides.
		touch(menu, MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, web.findViewById(R.id.toolbar).getVisibility());
		assertEquals(View.GONE, menu.getVisibility());
	}

	@Test
	public void backAndForwardFollowTheHistory() throws IOException {
		HtmlModeActivity web = AppStart.next(start(1), HtmlModeActivity.class);
		ShadowWebView page = shadowOf(web.webView);
		// Two entries give the page a history to go back through, so neither the back button nor
		// the back key offers to exit.
		page.pushEntryToHistory(page.getLastLoadedUrl());
		page.pushEntryToHistory("http://127.0.0.1:" + AppStart.server().port() + "/page/about.html");
		int dialogs = ShadowDialog.getShownDialogs().size();

		web.findViewById(R.id.back).performClick();
		assertEquals(1, page.getGoBackInvocations());
		web.findViewById(R.id.forward).performClick();
		assertEquals(1, page.getGoForwardInvocations());
		assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(2, page.getGoBackInvocations());
		// None of the three back actions showed a dialog.
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void backWithNoHistoryOffersExitAndExitEndsTheActivities() throws IOException {
		main home = start(1);
		HtmlModeActivity web = AppStart.next(home, HtmlModeActivity.class);

		// With an empty history the back key shows the exit confirmation instead.
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertEquals(web.getString(R.string.warnstring5), shadowOf(exit).getMessage().toString());

		// The positive button asks for an exit and finishes both the start activity and the web
		// activity.
		assertTrue(clickAndCatchExit(exit, DialogInterface.BUTTON_POSITIVE));
		assertTrue(home.isFinishing());
		assertTrue(web.isFinishing());
	}

	@Test
	public void cancellingTheExitKeepsTheApp() throws IOException {
		main home = start(1);
		HtmlModeActivity web = AppStart.next(home, HtmlModeActivity.class);
		web.findViewById(R.id.back).performClick();

		assertFalse(clickAndCatchExit(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE));
		assertFalse(web.isFinishing());
		assertFalse(home.isFinishing());
	}

	@Test
	public void tappingTheFloatBackButtonWithNoHistoryAsksOnce() throws IOException {
		HtmlModeActivity web = AppStart.next(start(1), HtmlModeActivity.class);
		touch(web.webView, MotionEvent.ACTION_DOWN);
		View back = web.findViewById(R.id.goback);
		// Counted before the tap, so the assertion checks for exactly one new dialog.
		int dialogs = ShadowDialog.getShownDialogs().size();

		touch(back, MotionEvent.ACTION_DOWN);
		touch(back, MotionEvent.ACTION_UP);
		assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
	}
}
