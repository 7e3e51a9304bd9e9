/*
 * Robolectric tests of ModulePageView on channel Discover, plus helpers that other view tests
 * share. The helpers find the view in a window, click rows or cells by their text, and wait for
 * started intents and alert dialogs. While each test runs, a daemon thread advances the
 * Robolectric clock alongside real time. @After stops that thread, closes all activities and
 * brings the local server back, since several tests stop it to make fetches fail. The tests check
 * how a page shows modules or HTML, routes links and downloads, fetches again on a child's result
 * of 2, and handles failed or refused fetches.
 */
package norrinix.client1729098.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.main;

import unnamed.ActionItem;
import unnamed.HttpJsonClient;
import unnamed.ModulePage;

/** The module pages of channel "Discover": page 401 (modules), tab "Notes" 402 (HTML), 403 (refused). */
@RunWith(RobolectricTestRunner.class)
public class ModulePageViewTest {

	private static Thread clock;

	/**
	 * Lets the looper clock run with real time, so the galleries' auto-play scrolls (Scroller
	 * animations) end as on a device instead of re-posting themselves at one instant.
	 */
	@Before
	public void runClock() {
		clock = startClock();
	}

	public static Thread startClock() {
		// Each 16 ms of real sleep moves the shadow clock 16 ms, so posted delays come due at
		// about a device's pace. An interrupt ends the loop by returning from the catch.
		Thread ticker = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (true) {
						Thread.sleep(16);
						ShadowSystemClock.advanceBy(Duration.ofMillis(16));
					}
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// Daemon, so a ticker that is never interrupted cannot keep the test JVM running.
		ticker.setDaemon(true);
		ticker.start();
		return ticker;
	}

	@After
	public void serverBackUp() throws IOException {
		// Stops the ticker and closes every activity, then restarts the server, which stopServer
		// may have left down, so the next test begins from the app's start with a live server.
		clock.interrupt();
		AppStart.closeAll();
		AppStart.server();
	}

	/** Opens the channel "Discover" from the app's start; its first tab is module page 401. */
	public static BaseActivity openDiscover() throws IOException {
		main home = AppStart.launch();
		AppStart.tap(home.getWindow().getDecorView(), "Discover");
		BaseActivity page = AppStart.next(home, BaseActivity.class);
		// Ready once the view exists and its module layout has at least one child, meaning the
		// fetched page has been laid out; 5000 is the longest wait.
		assertTrue(AppStart.waitFor(() -> find(page) != null && ModulePageView.getModuleLayout(find(page)).getChildCount() > 0, 5000));
		return page;
	}

	public static ModulePageView find(Activity activity) {
		return find(activity.getWindow().getDecorView());
	}

	/**
	 * Depth-first, parent before children: returns the first ModulePageView met, or null when the
	 * tree holds none. Callers repeat the lookup inside waits because the view may not be attached
	 * yet.
	 */
	private static ModulePageView find(View root) {
		if (root instanceof ModulePageView)
			return (ModulePageView) root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				ModulePageView found = find(((ViewGroup) root).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	/** The next activity started from activity, or a failure after a while. */
	public static Intent started(Activity activity) {
		Intent[] next = new Intent[1];
		// getNextStartedActivity consumes what it returns, so the one-slot array keeps the intent
		// the lambda found; a later call sees only a later start.
		assertTrue("nothing started", AppStart.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 15000));
		return next[0];
	}

	/** Opens Discover and clicks its list row that shows text; the page of tabs that the row starts. */
	private static BaseActivity openRow(String text) throws IOException {
		BaseActivity page = openDiscover();
		clickRow(find(page), text);
		return AppStart.next(page, BaseActivity.class);
	}

	/** Clicks the list row that shows text. */
	public static void clickRow(View root, String text) {
		View row = AppStart.findText(root, text);
		// Climbs to the view whose parent is the AdapterView, which is the row itself, so text
		// deep inside a row still clicks the whole row. The text must sit inside an AdapterView
		// for the climb to end.
		while (!(row.getParent() instanceof AdapterView))
			row = (View) row.getParent();
		row.performClick();
	}

	/** Clicks the nearest view at or above the one showing text that takes clicks (a tab, a cell). */
	public static void click(View root, String text) {
		View view = AppStart.findText(root, text);
		// A label often has no listener of its own, so the climb stops at the first ancestor that
		// has one, such as a tab or a cell.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
	}

	/** The alert dialog of activity shown last (not a progress dialog), waiting for one other than before. */
	private static AlertDialog dialog(Activity activity, AlertDialog before) {
		AlertDialog[] shown = new AlertDialog[1];
		// Passing the previous dialog makes the wait skip it, so a second failure with the same
		// title is still told apart; null accepts any shown alert.
		assertTrue("no dialog", AppStart.waitFor(() -> (shown[0] = shownAlert(activity)) != null && shown[0] != before, 15000));
		return shown[0];
	}

	private static AlertDialog shownAlert(Activity activity) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Newest first. ProgressDialog extends AlertDialog and is skipped, as are hidden dialogs
		// and those of other activities.
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog) && shown.get(i).isShowing()
					&& owner(shown.get(i).getContext()) == activity)
				return (AlertDialog) shown.get(i);
		return null;
	}

	private static Context owner(Context context) {
		// A dialog's context can be a wrapper around its activity; unwrapping stops at the first
		// Activity or at a context that wraps nothing.
		while (!(context instanceof Activity) && context instanceof ContextWrapper)
			context = ((ContextWrapper) context).getBaseContext();
		return context;
	}

	private static void stopServer() {
		// Sets the client's proxy host to the loopback address as well as stopping the server; the
		// tests that call this then expect the next fetch to fail.
		HttpJsonClient.proxyHost = "127.0.0.1";
		AppStart.stopServer();
	}

	@Test
	public void aModulePageShowsItsModulesOnItsBackground() throws IOException {
		BaseActivity page = openDiscover();
		ModulePageView view = find(page);
		// Page 401 has modules, so the web view is gone and the scroll view shows them over a
		// plain colour. The cast fails if the background is not a ColorDrawable.
		assertEquals(View.GONE, ModulePageView.getWebView(view).getVisibility());
		assertEquals(View.VISIBLE, ModulePageView.getModuleScrollView(view).getVisibility());
		assertEquals(0xFFF6F8FA, ((ColorDrawable) ModulePageView.getModuleScrollView(view).getBackground()).getColor());
		assertEquals("Discover", page.txt_title.getText().toString());
		assertNotNull(AppStart.findText(view, "Welcome to Discover"));
		assertNotNull(AppStart.findText(view, "Headlines"));
		assertNotNull(AppStart.findText(view, "Best running shoes?"));
	}

	@Test
	public void aPageWithHtmlShowsItInTheWebView() throws IOException {
		BaseActivity page = openDiscover();
		// Tab Notes is page 402, whose HTML reaches the web view through loadDataWithBaseURL while
		// the module scroll view is hidden.
		click(page.getWindow().getDecorView(), "Notes");
		assertTrue(AppStart.waitFor(() -> find(page) != null && ModulePageView.getModulePage(find(page)) != null
				&& ModulePageView.getWebView(find(page)).getVisibility() == View.VISIBLE, 15000));
		WebView web = ModulePageView.getWebView(find(page));
		assertEquals(View.GONE, ModulePageView.getModuleScrollView(find(page)).getVisibility());
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Call us"));
		assertEquals("Notes", page.txt_title.getText().toString());
	}

	@Test
	public void telAndMailLinksGoToOutsideApps() throws IOException {
		BaseActivity page = openDiscover();
		click(page.getWindow().getDecorView(), "Notes");
		assertTrue(AppStart.waitFor(() -> find(page) != null && ModulePageView.getModulePage(find(page)) != null, 15000));
		WebView web = ModulePageView.getWebView(find(page));
		// tel: and mailto: links are handled (true) by starting an ACTION_VIEW intent with the
		// link unchanged as its data.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
		Intent dial = started(page);
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:demo@example.com"));
		assertEquals("mailto:demo@example.com", started(page).getDataString());
	}

	@Test
	public void aDownloadIsAskedFirst() throws IOException {
		BaseActivity page = openDiscover();
		click(page.getWindow().getDecorView(), "Notes");
		assertTrue(AppStart.waitFor(() -> find(page) != null && ModulePageView.getModulePage(find(page)) != null, 15000));
		WebView web = ModulePageView.getWebView(find(page));
		String url = "http://127.0.0.1:18080/files/guide.pdf";
		// Content length 10, with empty user agent and disposition. No activity may start within
		// 200 ms; only the positive button of the question starts ACTION_VIEW on the file's
		// address.
		shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
		assertFalse(AppStart.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 200));
		dialog(page, null).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent view = started(page);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(url, view.getDataString());
	}

	@Test
	public void aResultTwoFromAChildFetchesThePageAgain() throws IOException {
		BaseActivity page = openDiscover();
		ModulePageView view = find(page);
		ModulePage shown = ModulePageView.getModulePage(view);
		AppStart.tap(view, "Read the notes");
		Intent child = started(page);
		assertEquals(402, ((ActionItem) child.getSerializableExtra("ActionItem")).pageId);

		// Result code 2 from the child started for page 402 makes the view fetch again: once
		// loading ends, a new ModulePage object replaces the shown one.
		shadowOf(page).receiveResult(child, 2, null);
		assertTrue(AppStart.waitFor(() -> ModulePageView.getModulePage(view) != shown && !ModulePageView.isLoading(view), 15000));
		assertEquals("Discover", ModulePageView.getModulePage(view).title);
		assertNotNull(AppStart.findText(view, "Welcome to Discover"));
	}

	@Test
	public void aFailedFetchOffersRetryAndClose() throws IOException {
		BaseActivity page = openDiscover();
		ModulePageView view = find(page);
		ModulePage shown = ModulePageView.getModulePage(view);
		AppStart.tap(view, "Read the notes");
		Intent child = started(page);
		stopServer();
		shadowOf(page).receiveResult(child, 2, null);
		// The failure dialog is checked with loading already over and the progress dialog hidden.
		// Its positive button fetches again and its negative button closes the activity.
		AlertDialog failed = dialog(page, null);
		assertFalse(ModulePageView.isLoading(view));
		assertFalse(ModulePageView.getProgressDialog(view).isShowing());

		AppStart.server();
		failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppStart.waitFor(() -> ModulePageView.getModulePage(view) != shown && !ModulePageView.isLoading(view)
				&& !ModulePageView.getProgressDialog(view).isShowing(), 15000));
		assertNotNull(AppStart.findText(view, "Welcome to Discover"));

		AppStart.tap(view, "Read the notes");
		Intent child2 = started(page);
		stopServer();
		shadowOf(page).receiveResult(child2, 2, null);
		// Passing failed makes the wait skip the first dialog, so only the one from this second
		// failure is clicked.
		AlertDialog again = dialog(page, failed);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	/** "Members" (403) is refused by the server: its message, its action and Retry are offered. */
	@Test
	public void aRefusedPageShowsItsMessageAndChoices() throws IOException {
		BaseActivity tabs = openRow("Members");
		// The server refuses Members with a title and an action, so the dialog lists Feedback,
		// then Retry. Retry meets the same refusal and shows a new dialog with the same title.
		AlertDialog refused = dialog(tabs, null);
		ModulePageView view = find(tabs);
		assertEquals("Members only", shadowOf(refused).getTitle().toString());
		assertEquals(2, shadowOf(refused).getItems().length);
		assertEquals("Feedback", shadowOf(refused).getItems()[0].toString());
		assertFalse(ModulePageView.isLoading(view));
		assertFalse(ModulePageView.getProgressDialog(view).isShowing());

		shadowOf(refused).clickOnItem(1);
		assertEquals("Members only", shadowOf(dialog(tabs, refused)).getTitle().toString());
	}

	/** The same refusal met by the tab's launch task: the server's choices, and Close; a choice opens its action. */
	@Test
	public void aRefusedTabOffersTheServersChoices() throws IOException {
		BaseActivity tabs = openRow("Members");
		AlertDialog own = dialog(tabs, null);
		// The page's own refusal is dismissed. Clicking the tab makes its launch task meet the
		// refusal again and show its own dialog, told apart by passing own.
		own.dismiss();
		click(tabs.getWindow().getDecorView(), "Members");
		AlertDialog refused = dialog(tabs, own);
		assertEquals("Members only", shadowOf(refused).getTitle().toString());
		assertEquals(1, shadowOf(refused).getItems().length);
		assertEquals("Feedback", shadowOf(refused).getItems()[0].toString());
		assertEquals("Close", refused.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		// Choosing Feedback starts an activity whose ActionItem carries action 301.
		shadowOf(refused).clickOnItem(0);
		assertEquals(301, ((ActionItem) started(tabs).getSerializableExtra("ActionItem")).actionId);
	}

	/** A post in the row's first tab, while the row's default is a web page: it loads itself, then shows its title. */
	@Test
	public void aDetailPageInATabThatIsNotTheDefaultLoadsAndShowsItsTitle() throws IOException {
		BaseActivity tabs = openRow("Post and about");
		// The detail view is awaited first, then its post text, then the title, which becomes Post
		// only after the post has loaded.
		AppStart.waitForView(tabs, WeiboDetailPageView.class);
		AppStart.waitForText(tabs, "Ran 10 km this morning for the #marathon#");
		assertTrue(AppStart.waitFor(() -> "Post".equals(tabs.txt_title.getText().toString()), 15000));
	}
}
