/*
 * Tests web mode 2, in which the home start hands over to PhoneGap, whose first content child is a
 * web view loaded with the bundled www/index.html. The web view client keeps every link for
 * itself: actionitem: links start BaseActivity and other addresses are not loaded. Back goes back
 * in the page history while there is any. Otherwise it shows the exit prompt, whose positive
 * button ends the activities and whose negative button keeps them.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Mode 2: the start hands over to the bundled page, whose links go to the app. */
@RunWith(RobolectricTestRunner.class)
public class PhoneGapTest {

	/**
	 * Returns the server to web mode 0 after every test, since the tests here run in mode 2.
	 */
	@After
	public void nativeMode() throws IOException {
		AppStart.server().setWebMode(0);
	}

	private static WebView page(PhoneGap phoneGap) {
		return (WebView) ((ViewGroup) phoneGap.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void showsTheBundledPageAndItsLinksOpenAppActions() throws IOException {
		PhoneGap phoneGap = AppStart.next(HtmlModeActivityTest.start(2), PhoneGap.class);
		WebView page = page(phoneGap);
		// The start loads the asset page, and that page carries the actionitem:2 link the next
		// steps follow.
		assertEquals("file:///android_asset/www/index.html", shadowOf(page).getLastLoadedUrl());
		try (InputStream in = phoneGap.getAssets().open("www/index.html")) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("href=\"actionitem:2\""));
		}

		WebViewClient client = shadowOf(page).getWebViewClient();
		// True means the client handled the link itself; the started activity is then awaited for
		// up to 15 seconds.
		assertTrue(client.shouldOverrideUrlLoading(page, "actionitem:2"));
		Intent[] started = new Intent[1];
		assertTrue(AppStart.waitFor(() -> (started[0] = shadowOf(phoneGap).getNextStartedActivity()) != null, 15000));
		assertEquals(BaseActivity.class.getName(), started[0].getComponent().getClassName());
	}

	@Test
	public void theWebViewNeverFollowsALinkItself() throws IOException {
		PhoneGap phoneGap = AppStart.next(HtmlModeActivityTest.start(2), PhoneGap.class);
		WebView page = page(phoneGap);
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "file:///android_asset/www/other.html"));
		// The last loaded URL staying on index.html shows that the other page was not loaded.
		assertEquals("file:///android_asset/www/index.html", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void backWithNoHistoryOffersExitAndExitEndsTheActivities() throws IOException {
		main home = HtmlModeActivityTest.start(2);
		PhoneGap phoneGap = AppStart.next(home, PhoneGap.class);

		// With no page history, the key is not consumed and the exit prompt is shown.
		assertFalse(phoneGap.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(phoneGap.getString(R.string.warnstring5), shadowOf(exit).getMessage().toString());

		assertTrue(HtmlModeActivityTest.clickAndCatchExit(exit, DialogInterface.BUTTON_POSITIVE));
		assertTrue(home.isFinishing());
	}

	@Test
	public void backWithHistoryGoesBackAndCancelKeepsTheApp() throws IOException {
		PhoneGap phoneGap = AppStart.next(HtmlModeActivityTest.start(2), PhoneGap.class);
		WebView page = page(phoneGap);
		shadowOf(page).setCanGoBack(true);
		assertTrue(phoneGap.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// With history, the key is consumed and goBack is called exactly once.
		assertEquals(1, shadowOf(page).getGoBackInvocations());

		shadowOf(page).setCanGoBack(false);
		phoneGap.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(HtmlModeActivityTest.clickAndCatchExit(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE));
		assertFalse(phoneGap.isFinishing());
	}
}
