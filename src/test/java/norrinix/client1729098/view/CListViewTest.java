package norrinix.client1729098.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.main;
import unnamed.HttpJsonClient;

/**
 * The list pages, opened from the app's start: channel "News" (Headlines style 5, Microblog style 4,
 * Catalog style 5 over plain rows) and channel "Shop" (Goods style 3, Grid style 1, Gallery style 2),
 * lists 101-107 of the content-server data at 3 rows a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CListViewTest {

	@After
	public void restartServer() throws IOException {
		AppStart.server();
	}

	/** Opens a channel of the home screen's channel grid (not the footer); its first tab is shown. */
	static BaseActivity openChannel(String title) throws IOException {
		main home = AppStart.launch();
		View channels = main.getGridView(home).isShown() ? main.getGridView(home) : main.getListView(home);
		AppStart.tap(channels, title);
		return AppStart.next(home, BaseActivity.class);
	}

	/** Opens the tab of a channel page and waits for its list view of the given type. */
	static <T extends View> T openTab(BaseActivity page, String tab, Class<T> type) {
		click(page.getWindow().getDecorView(), tab);
		return waitForView(page, type);
	}

	static <T extends View> T waitForView(BaseActivity page, Class<T> type) {
		Object[] found = new Object[1];
		if (!AppStart.waitFor(() -> (found[0] = find(page.getWindow().getDecorView(), type)) != null, 15000))
			throw new AssertionError("no " + type.getSimpleName());
		return type.cast(found[0]);
	}

	static <T> T find(View root, Class<T> type) {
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

	/** Waits until a view shows the text. */
	static View waitForText(BaseActivity page, String text) {
		View[] found = new View[1];
		if (!AppStart.waitFor(() -> (found[0] = AppStart.findText(page.getWindow().getDecorView(), text)) != null, 15000))
			throw new AssertionError("nothing shows \"" + text + "\"");
		return found[0];
	}

	/** Clicks the view showing text, or its nearest ancestor that listens for clicks. */
	static void click(View root, String text) {
		View view = AppStart.findText(root, text);
		if (view == null)
			throw new AssertionError("no view shows \"" + text + "\"");
		View target = view;
		while (!target.hasOnClickListeners() && target.getParent() instanceof View
				&& !(target.getParent() instanceof android.widget.AdapterView))
			target = (View) target.getParent();
		if (target.hasOnClickListeners())
			target.performClick();
		else
			AppStart.tap(root, text);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for an alert (not a progress dialog) to show and returns the newest one. */
	static AlertDialog waitForDialog() {
		return waitForDialog(null);
	}

	/** The same, for an alert of the page (any page when null). */
	static AlertDialog waitForDialog(BaseActivity page) {
		AlertDialog[] found = new AlertDialog[1];
		AppStart.waitFor(() -> (found[0] = shownAlert(page)) != null, 15000);
		assertNotNull(found[0]);
		return found[0];
	}

	private static AlertDialog shownAlert(BaseActivity page) {
		java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof android.app.ProgressDialog)
					&& shown.get(i).isShowing() && (page == null || shownOn(shown.get(i), page)))
				return (AlertDialog) shown.get(i);
		return null;
	}

	private static boolean shownOn(android.app.Dialog dialog, BaseActivity page) {
		android.content.Context context = dialog.getContext();
		while (context != page && context instanceof android.content.ContextWrapper)
			context = ((android.content.ContextWrapper) context).getBaseContext();
		return context == page;
	}

	static void stopServer() {
		HttpJsonClient.proxyHost = "127.0.0.1";
		AppStart.stopServer();
	}

	@Test
	public void newsTabsShowTheirTypedRows() throws IOException {
		BaseActivity page = openChannel("News");
		CListView headlines = waitForView(page, CListView.class);
		waitForText(page, "City marathon on Sunday");
		waitForText(page, "Best running shoes?");
		waitForText(page, "Newest");
		waitForText(page, "See more");
		assertEquals(4, CListView.getListView(headlines).getCount());

		openTab(page, "Microblog", CListFullView.class);
		waitForText(page, "Ran 10 km this morning.");

		openTab(page, "Catalog", CListView.class);
		waitForText(page, "Sports");
		waitForText(page, "Open");
		waitForText(page, ">>");
	}

	@Test
	public void shopTabsShowTheirCells() throws IOException {
		BaseActivity page = openChannel("Shop");
		waitForView(page, CListGridImgTxtView.class);
		waitForText(page, "Trail shoes");

		CListGridView grid = openTab(page, "Grid", CListGridView.class);
		AppStart.waitFor(() -> CListGridView.getGridView(grid).getChildCount() == 3, 5000);
		assertEquals(3, CListGridView.getGridView(grid).getAdapter().getCount());

		openTab(page, "Gallery", CListGalleryView.class);
		waitForText(page, "Trail shoes");
	}

	@Test
	public void seeMoreAppendsTheNextPageUntilTheLast() throws IOException {
		BaseActivity page = openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		waitForText(page, "Sports");
		click(page.getWindow().getDecorView(), "See more");
		waitForText(page, "Archive");
		assertEquals(2, CListView.getPage(catalog));
		assertEquals(5, CListView.getListView(catalog).getCount());
		assertNull(AppStart.findText(page.getWindow().getDecorView(), "See more"));
	}

	@Test
	public void seeMoreInAFeedAppendsTheNextPage() throws IOException {
		BaseActivity page = openChannel("News");
		CListFullView feed = openTab(page, "Microblog", CListFullView.class);
		waitForText(page, "Ran 10 km this morning.");
		click(page.getWindow().getDecorView(), "See more");
		waitForText(page, "Library open every day from May.");
		assertEquals(2, CListFullView.getPage(feed));
		assertEquals(4, CListFullView.getListView(feed).getCount());
	}

	@Test
	@Config(qualifiers = "w320dp-h240dp")
	public void scrollingToTheEndLoadsTheNextPage() throws IOException {
		BaseActivity page = openChannel("News");
		CListView headlines = waitForView(page, CListView.class);
		ListView list = CListView.getListView(headlines);
		AppStart.waitFor(() -> list.getChildCount() > 0, 5000);
		list.setSelection(list.getCount() - 1);
		assertTrue(AppStart.waitFor(() -> list.getCount() == 5, 15000));
		assertEquals(2, CListView.getPage(headlines));
	}

	@Test
	public void reachingTheLastCardLoadsTheNextPage() throws IOException {
		BaseActivity page = openChannel("Shop");
		CListGalleryView gallery = openTab(page, "Gallery", CListGalleryView.class);
		waitForText(page, "Trail shoes");
		CListGalleryView.getGridView(gallery).setSelection(2);
		assertTrue(AppStart.waitFor(() -> CListGalleryView.getGridView(gallery).getCount() == 4, 15000));
		assertEquals(2, CListGalleryView.getPage(gallery));
	}

	@Test
	public void tappingARowDrillsInPlaceOrOpensItsAction() throws IOException {
		BaseActivity page = openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		waitForText(page, "Notes");
		click(page.getWindow().getDecorView(), "Notes");
		waitForText(page, "Trip plan");
		assertEquals(3, CListView.getListView(catalog).getCount());
		assertNull(AppStart.findText(page.getWindow().getDecorView(), "Sports"));

		click(page.getWindow().getDecorView(), "Meeting notes");
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		assertTrue(AppStart.waitFor(() -> (started[0] = shadowOf(page).getNextStartedActivityForResult()) != null, 15000));
		assertEquals(60234, started[0].requestCode);
		assertEquals("Sports", ((unnamed.ListInfo) started[0].intent.getSerializableExtra("ListInfo")).title);
	}

	@Test
	public void actionButtonsRunTheirActionOrOfferAChooser() throws IOException {
		BaseActivity page = openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		waitForText(page, ">>");
		click(page.getWindow().getDecorView(), ">>");
		AlertDialog chooser = waitForDialog(page);
		assertArrayEquals(new CharSequence[] {"Read", "Print"}, shadowOf(chooser).getItems());
		chooser.dismiss();

		click(page.getWindow().getDecorView(), "See more");
		waitForText(page, "Remove");
		click(page.getWindow().getDecorView(), "Remove");
		assertNull(AppStart.findText(page.getWindow().getDecorView(), "Archive"));
		assertEquals(4, CListView.getListView(catalog).getCount());
	}

	@Test
	public void aLabelReloadsTheList() throws IOException {
		BaseActivity page = openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		waitForText(page, "Notes");
		click(page.getWindow().getDecorView(), "Sports only");
		assertTrue(AppStart.waitFor(() -> CListView.getListView(catalog).getCount() == 1, 15000));
		waitForText(page, "Sports");
		assertEquals(1, CListView.q(catalog));
	}

	@Test
	public void aFailedLoadOffersRetryAndClose() throws IOException {
		BaseActivity page = openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		waitForText(page, "Sports");
		stopServer();
		click(page.getWindow().getDecorView(), "See more");
		AlertDialog error = waitForDialog(page);
		assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Close", error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		AppStart.server();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForText(page, "Archive");
		assertEquals(5, CListView.getListView(catalog).getCount());

		stopServer();
		click(page.getWindow().getDecorView(), "All topics");
		AlertDialog again = waitForDialog(page);
		assertTrue(again != error);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void aFailedStatusShowsItsMessageAndActions() throws IOException {
		BaseActivity page = openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		waitForText(page, "Closed");
		click(page.getWindow().getDecorView(), "Closed");
		AlertDialog dialog = waitForDialog(page);
		assertEquals("This list is closed", shadowOf(dialog).getTitle().toString());
		assertArrayEquals(new CharSequence[] {"Feedback", "Retry"}, shadowOf(dialog).getItems());
		waitForText(page, "This list is closed");
		assertEquals(1, CListView.getListView(catalog).getCount());
	}

	@Test
	public void aChildAskingForRefreshReloadsTheList() throws IOException {
		BaseActivity page = openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		waitForText(page, "Sports");
		click(page.getWindow().getDecorView(), "See more");
		waitForText(page, "Archive");
		click(page.getWindow().getDecorView(), "Open");
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		assertTrue(AppStart.waitFor(() -> (started[0] = shadowOf(page).getNextStartedActivityForResult()) != null, 15000));

		shadowOf(page).receiveResult(started[0].intent, 2, null);
		assertTrue(AppStart.waitFor(() -> CListView.getPage(catalog) == 1 && CListView.getListView(catalog).getCount() == 4, 15000));
		waitForText(page, "See more");
		assertNull(AppStart.findText(page.getWindow().getDecorView(), "Archive"));
	}
}
