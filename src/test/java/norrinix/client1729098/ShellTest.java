/*
 * Launches the home activity against the test content server and checks what the start shows. That
 * covers the server's channels and footer, a channel group with sub-tabs, and dial and link items.
 * It also covers the first-run, notice, error and exit dialogs, the title-bar menu, and the icon
 * cache kept between starts. Tests drive the screens through AppStart helpers, then inspect
 * started intents and dialog buttons. One test stops the server, and the retry test shows that
 * AppStart.server() brings a stopped server back, so every test ends by calling it.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norrinix.client1729098.view.BaseMenuBar;

/** The app's start: home screen, channels, footer, first-run, notice, error and exit dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

	/**
	 * Runs after each test so the server is up for the next one, even after
	 * serverDownShowsRetryWhichLoadsOnceItIsUp stops it.
	 */
	@After
	public void restartServer() throws IOException {
		AppStart.server();
	}

	@Test
	public void homeShowsTheServersChannelsAndFooter() throws IOException {
		main home = AppStart.launch();

		for (String title : new String[] { "News", "Shop", "Nearby", "Contact" })
			assertNotNull(title, AppStart.findText(AppStart.channels(home), title));
		assertNotNull(AppStart.findText(main.getFooterGrid(home), "Feedback"));
		assertNotNull(AppStart.findText(main.getFooterGrid(home), home.getString(R.string.option)));
	}

	@Test
	public void aChannelGroupOpensWithItsSubTabs() throws IOException {
		BaseActivity page = AppStart.openChannel("News");

		View tabs = page.findViewById(R.id.subtabscrollview);
		assertTrue(tabs.isShown());
		assertNotNull(AppStart.findText(tabs, "Headlines"));
		assertNotNull(AppStart.findText(tabs, "Plain list"));
	}

	@Test
	public void dialAndLinkItemsFireTheirIntents() throws IOException {
		BaseActivity page = AppStart.openChannel("Contact");
		View tabs = page.findViewById(R.id.subtabscrollview);

		// Each tap starts exactly one intent, so the next started activity belongs to the item
		// just tapped.
		AppStart.tap(tabs, "Call us");
		Intent dial = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
		AppStart.tap(tabs, "Website");
		Intent link = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertTrue(link.getDataString().startsWith("http"));
	}

	@Test
	public void footerOpensItsItemAndTheOptionCellOpensTheOptionList() throws IOException {
		main home = AppStart.launch();
		AppStart.tap(main.getFooterGrid(home), home.getString(R.string.option));
		assertEquals(OptionListActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		AppStart.tap(main.getFooterGrid(home), "About");
		assertEquals(BaseActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutAStoredLoginTheFirstRunDialogOffersLoginRegisterAndAutoRegister() throws IOException {
		main home = AppStart.launch();

		AlertDialog dialog = AppStart.dialog(home.getString(R.string.FirstStr), null);
		assertEquals(home.getString(R.string.login), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals(home.getString(R.string.unautoreg), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		// The negative button is automatic registration, which RegActivityTest presses.
		assertEquals(home.getString(R.string.autoreg), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
	}

	@Test
	public void theDailyNoticeShowsItsMessage() throws IOException {
		main home = AppStart.launch();

		// The notice's message is the server's text, and its positive button offers the update.
		AlertDialog notice = AppStart.dialog("Version 2.2 is out.", null);
		assertEquals(home.getString(R.string.notice), String.valueOf(shadowOf(notice).getTitle()));
		assertEquals(home.getString(R.string.update), notice.getButton(DialogInterface.BUTTON_POSITIVE).getText());
	}

	@Test
	public void serverDownShowsRetryWhichLoadsOnceItIsUp() throws IOException {
		AppStart.stopServer();
		// main is built straight from a launcher intent while the server is down.
		Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("norrinix.client1729098", "norrinix.client1729098.main");
		main home = Robolectric.buildActivity(main.class, intent).setup().get();

		AlertDialog error = AppStart.dialog(home.getString(R.string.errorstring4), null);
		assertEquals(home.getString(R.string.closeapp), error.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// No channel text is on screen while the error is shown.
		assertTrue(AppStart.findText(home.getWindow().getDecorView(), "News") == null);

		// Bringing the server back before pressing retry lets the reload reach it; the channels
		// must then appear within 15 seconds.
		AppStart.server();
		AppStart.press(error, DialogInterface.BUTTON_POSITIVE);
		assertTrue(AppStart.waitFor(() -> AppStart.findText(AppStart.channels(home), "News") != null, 15000));
	}

	@Test
	public void backOnHomeAsksBeforeLeaving() throws IOException {
		main home = AppStart.launch();
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		AlertDialog ask = AppStart.dialog(home.getString(R.string.warnstring5), null);
		AppStart.press(ask, DialogInterface.BUTTON_NEGATIVE);
		// The negative answer keeps the home screen open.
		assertFalse(home.isFinishing());
	}

	/** The title-bar menu: the fixed entries, then the page's own actions by their type. */
	@Test
	public void aMailActionOfThePageMenuShowsItsTitleAndOpensItsLink() throws IOException {
		BaseActivity page = AppStart.openChannel("News");
		GridView[] menu = new GridView[1];
		// The popup may not exist yet, so the wait polls until it does and its grid holds all five
		// entries.
		assertTrue(AppStart.waitFor(() -> BaseMenuBar.getPopup(page.menuLayout) != null
				&& (menu[0] = (GridView) BaseMenuBar.getPopup(page.menuLayout).getContentView()).getAdapter().getCount() == 5, 15000));
		List<String> labels = new ArrayList<String>();
		List<View> entries = new ArrayList<View>();
		for (int i = 0; i < 5; i++) {
			// Each entry view is made by the adapter with no view to reuse, as the grid would on
			// its first layout.
			entries.add(menu[0].getAdapter().getView(i, null, menu[0]));
			labels.add(((TextView) entries.get(i).findViewById(R.id.name)).getText().toString());
		}
		// The fixed entries come first, then the page's own actions; the fifth is the mail action
		// clicked next.
		assertEquals(Arrays.asList("Home", "Settings", "Refresh", "Feedback", "Report delay"), labels);

		entries.get(4).performClick();
		Intent mail = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:desk@example.com", mail.getDataString());
	}

	/** The start command's graphics: a second start reads the channel icons back from the icon cache. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aSecondStartShowsTheChannelsFromTheIconCache() throws IOException {
		AppStart.launch();
		// Native graphics mode gives real bitmaps, so the first start can write icon files whose
		// names begin ZHUI_ICONCACHE_ into the app's files.
		assertTrue(Arrays.stream(RuntimeEnvironment.getApplication().fileList()).anyMatch(name -> name.startsWith("ZHUI_ICONCACHE_")));

		// The second launch must still show the channels while the cache is present.
		main again = AppStart.launch();
		assertNotNull(AppStart.findText(AppStart.channels(again), "News"));
	}
}
