/*
 * Robolectric tests that drive the list pages through the real app start. Each test opens a
 * channel, switches tabs by tapping their labels, and waits for views and texts served by the
 * local content server. Paging state is read through static getters of the list views: the page
 * counter, the inner ListView, GridView or Gallery, and the selected label. The static helpers
 * forward to AppStart so the other view tests in this package share one set of steps. Tests that
 * stop the server leave it stopped, and the @After method starts it again so every test begins
 * with a served channel.
 */
package norrinix.client1729098.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import unnamed.HttpJsonClient;

/**
 * The list pages, opened from the app's start: channel "News" (Headlines style 5, Microblog style 4,
 * Catalog style 5 over plain rows) and channel "Shop" (Goods style 3, Grid style 1, Gallery style 2),
 * lists 101-107 of the content-server data at 3 rows a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CListViewTest {

	/**
	 * Runs after every test, including ones such as aFailedLoadOffersRetryAndClose that end with
	 * the server stopped, so the next test again gets served lists.
	 */
	@After
	public void restartServer() throws IOException {
		AppStart.server();
	}

	/** Opens the tab of a channel page and waits for its list view of the given type. */
	static <T extends View> T openTab(BaseActivity page, String tab, Class<T> type) {
		AppStart.tap(page.getWindow().getDecorView(), tab);
		return AppStart.waitForView(page, type);
	}

	/** The steps of AppStart, under the names the other view tests call here. */
	static BaseActivity openChannel(String title) throws IOException {
		return AppStart.openChannel(title);
	}

	static <T extends View> T waitForView(BaseActivity page, Class<T> type) {
		return AppStart.waitForView(page, type);
	}

	static <T> T find(View root, Class<T> type) {
		return AppStart.find(root, type);
	}

	static View waitForText(BaseActivity page, String text) {
		return AppStart.waitForText(page, text);
	}

	static void click(View root, String text) {
		AppStart.tap(root, text);
	}

	/**
	 * Sets HttpJsonClient.proxyHost and then stops the server; tests call this just before an
	 * action whose load they expect to fail with an error dialog.
	 */
	static void stopServer() {
		HttpJsonClient.proxyHost = "127.0.0.1";
		AppStart.stopServer();
	}

	@Test
	public void newsTabsShowTheirTypedRows() throws IOException {
		// News opens on Headlines, a CListView, so no tab tap is needed before waiting for its
		// rows, the Newest label and the See more row.
		BaseActivity page = AppStart.openChannel("News");
		CListView headlines = AppStart.waitForView(page, CListView.class);
		AppStart.waitForText(page, "City marathon on Sunday");
		AppStart.waitForText(page, "Best running shoes?");
		AppStart.waitForText(page, "Newest");
		AppStart.waitForText(page, "See more");
		// With See more still shown, the headline list view reports 4 items; the scrolling test
		// expects 5 once the second page arrives.
		assertEquals(4, CListView.getListView(headlines).getCount());

		// Microblog is a CListFullView rather than a CListView, so the tab is waited for by that
		// type.
		openTab(page, "Microblog", CListFullView.class);
		AppStart.waitForText(page, "Ran 10 km this morning.");

		// Catalog rows carry an Open action and a >> button; the action tests below check what
		// each one offers.
		openTab(page, "Catalog", CListView.class);
		AppStart.waitForText(page, "Sports");
		AppStart.waitForText(page, "Open");
		AppStart.waitForText(page, ">>");
	}

	@Test
	public void shopTabsShowTheirCells() throws IOException {
		// Shop opens on Goods, whose cells are a CListGridImgTxtView.
		BaseActivity page = AppStart.openChannel("Shop");
		AppStart.waitForView(page, CListGridImgTxtView.class);
		AppStart.waitForText(page, "Trail shoes");

		CListGridView grid = openTab(page, "Grid", CListGridView.class);
		// Waits until the grid has laid out 3 children, one page of 3 rows, before the adapter
		// count is read.
		AppStart.waitFor(() -> CListGridView.getGridView(grid).getChildCount() == 3, 5000);
		assertEquals(3, CListGridView.getGridView(grid).getAdapter().getCount());

		openTab(page, "Gallery", CListGalleryView.class);
		AppStart.waitForText(page, "Trail shoes");
	}

	@Test
	public void seeMoreAppendsTheNextPageUntilTheLast() throws IOException {
		BaseActivity page = AppStart.openChannel("News");
		// Catalog has only two pages: after See more the page counter is 2, the list holds 5 items
		// and the See more row is gone, so no page 3 can be asked for.
		CListView catalog = openTab(page, "Catalog", CListView.class);
		AppStart.waitForText(page, "Sports");
		AppStart.tap(page.getWindow().getDecorView(), "See more");
		AppStart.waitForText(page, "Archive");
		assertEquals(2, CListView.getPage(catalog));
		assertEquals(5, CListView.getListView(catalog).getCount());
		assertNull(AppStart.findText(page.getWindow().getDecorView(), "See more"));
	}

	@Test
	public void seeMoreInAFeedAppendsTheNextPage() throws IOException {
		BaseActivity page = AppStart.openChannel("News");
		// The feed keeps its own page counter, which moves from 1 to 2 when See more appends the
		// next page.
		CListFullView feed = openTab(page, "Microblog", CListFullView.class);
		AppStart.waitForText(page, "Ran 10 km this morning.");
		// A plain row (not a post) with two actions besides its default one offers them all.
		AppStart.tap(page.getWindow().getDecorView(), ">>");
		AlertDialog chooser = AppStart.waitForDialog(page);
		assertArrayEquals(new CharSequence[] {"Open", "Share", "Copy"}, shadowOf(chooser).getItems());
		chooser.dismiss();

		AppStart.tap(page.getWindow().getDecorView(), "See more");
		AppStart.waitForText(page, "Library open every day from May.");
		assertEquals(2, CListFullView.getPage(feed));
		assertEquals(4, CListFullView.getListView(feed).getCount());
	}

	@Test
	@Config(qualifiers = "w320dp-h240dp")
	public void scrollingToTheEndLoadsTheNextPage() throws IOException {
		BaseActivity page = AppStart.openChannel("News");
		CListView headlines = AppStart.waitForView(page, CListView.class);
		ListView list = CListView.getListView(headlines);
		// Selecting before the list has any children would scroll nothing, so the test first waits
		// for the first layout.
		AppStart.waitFor(() -> list.getChildCount() > 0, 5000);
		list.setSelection(list.getCount() - 1);
		// Allows up to 15 s for the second page; the count goes to 5 and the page counter to 2.
		assertTrue(AppStart.waitFor(() -> list.getCount() == 5, 15000));
		assertEquals(2, CListView.getPage(headlines));
	}

	@Test
	public void reachingTheLastCardLoadsTheNextPage() throws IOException {
		BaseActivity page = AppStart.openChannel("Shop");
		CListGalleryView gallery = openTab(page, "Gallery", CListGalleryView.class);
		AppStart.waitForText(page, "Trail shoes");
		// Index 2 is the third and last card of the first page; selecting it requests page 2,
		// after which the gallery holds 4 cards.
		CListGalleryView.getGallery(gallery).setSelection(2);
		assertTrue(AppStart.waitFor(() -> CListGalleryView.getGallery(gallery).getCount() == 4, 15000));
		assertEquals(2, CListGalleryView.getPage(gallery));
	}

	@Test
	public void tappingARowDrillsInPlaceOrOpensItsAction() throws IOException {
		// Notes is a row with children: tapping it replaces the Catalog rows in the same list,
		// leaving 3 items and no Sports row, instead of starting another page.
		BaseActivity page = AppStart.openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		AppStart.waitForText(page, "Notes");
		AppStart.tap(page.getWindow().getDecorView(), "Notes");
		AppStart.waitForText(page, "Trip plan");
		assertEquals(3, CListView.getListView(catalog).getCount());
		assertNull(AppStart.findText(page.getWindow().getDecorView(), "Sports"));
		// "Trip plan" has two actions besides its default one: its button offers them all.
		AppStart.tap(page.getWindow().getDecorView(), ">>");
		AlertDialog chooser = AppStart.waitForDialog(page);
		assertArrayEquals(new CharSequence[] {"Read", "Share", "Copy"}, shadowOf(chooser).getItems());
		chooser.dismiss();

		// Drains started-for-result intents left from earlier taps so that the wait below only
		// sees the one started by Meeting notes.
		while (shadowOf(page).getNextStartedActivityForResult() != null)
			;
		AppStart.tap(page.getWindow().getDecorView(), "Meeting notes");
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		assertTrue(AppStart.waitFor(() -> (started[0] = shadowOf(page).getNextStartedActivityForResult()) != null, 15000));
		assertEquals(60234, started[0].requestCode);
		assertEquals("Sports", ((unnamed.ListInfo) started[0].intent.getSerializableExtra("ListInfo")).title);
	}

	@Test
	public void actionButtonsRunTheirActionOrOfferAChooser() throws IOException {
		BaseActivity page = AppStart.openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		AppStart.waitForText(page, ">>");
		AppStart.tap(page.getWindow().getDecorView(), ">>");
		AlertDialog chooser = AppStart.waitForDialog(page);
		assertArrayEquals(new CharSequence[] {"Read", "Print"}, shadowOf(chooser).getItems());
		chooser.dismiss();

		AppStart.tap(page.getWindow().getDecorView(), "See more");
		AppStart.waitForText(page, "Remove");
		AppStart.tap(page.getWindow().getDecorView(), "Remove");
		assertNull(AppStart.findText(page.getWindow().getDecorView(), "Archive"));
		assertEquals(4, CListView.getListView(catalog).getCount());
	}

	@Test
	public void aLabelReloadsTheList() throws IOException {
		BaseActivity page = AppStart.openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		AppStart.waitForText(page, "Notes");
		AppStart.tap(page.getWindow().getDecorView(), "Sports only");
		assertTrue(AppStart.waitFor(() -> CListView.getListView(catalog).getCount() == 1, 15000));
		AppStart.waitForText(page, "Sports");
		assertEquals(1, CListView.getSelectedLabel(catalog));
	}

	@Test
	public void aFailedLoadOffersRetryAndClose() throws IOException {
		BaseActivity page = AppStart.openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		AppStart.waitForText(page, "Sports");
		stopServer();
		AppStart.tap(page.getWindow().getDecorView(), "See more");
		AlertDialog error = AppStart.waitForDialog(page);
		assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Close", error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		AppStart.server();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStart.waitForText(page, "Archive");
		assertEquals(5, CListView.getListView(catalog).getCount());

		stopServer();
		AppStart.tap(page.getWindow().getDecorView(), "All topics");
		AlertDialog again = AppStart.waitForDialog(page);
		assertTrue(again != error);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs pending main-looper work so that the Close handling has completed before
		// isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void aFailedStatusShowsItsMessageAndActions() throws IOException {
		BaseActivity page = AppStart.openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		AppStart.waitForText(page, "Closed");
		AppStart.tap(page.getWindow().getDecorView(), "Closed");
		AlertDialog dialog = AppStart.waitForDialog(page);
		assertEquals("This list is closed", shadowOf(dialog).getTitle().toString());
		assertArrayEquals(new CharSequence[] {"Feedback", "Retry"}, shadowOf(dialog).getItems());
		AppStart.waitForText(page, "This list is closed");
		assertEquals(1, CListView.getListView(catalog).getCount());
	}

	@Test
	public void aChildAskingForRefreshReloadsTheList() throws IOException {
		BaseActivity page = AppStart.openChannel("News");
		CListView catalog = openTab(page, "Catalog", CListView.class);
		AppStart.waitForText(page, "Sports");
		AppStart.tap(page.getWindow().getDecorView(), "See more");
		AppStart.waitForText(page, "Archive");
		AppStart.tap(page.getWindow().getDecorView(), "Open");
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		assertTrue(AppStart.waitFor(() -> (started[0] = shadowOf(page).getNextStartedActivityForResult()) != null, 15000));

		shadowOf(page).receiveResult(started[0].intent, 2, null);
		assertTrue(AppStart.waitFor(() -> CListView.getPage(catalog) == 1 && CListView.getListView(catalog).getCount() == 4, 15000));
		AppStart.waitForText(page, "See more");
		assertNull(AppStart.findText(page.getWindow().getDecorView(), "Archive"));
	}

	@Test
	public void aFeedRowShowsItsRetweetPicture() throws IOException {
		BaseActivity page = AppStart.openChannel("News");
		openTab(page, "Microblog", CListFullView.class);
		// The retweet block is the parent of its text view; its picture has to reach a nonzero
		// size within 15 s.
		View retweet = (View) AppStart.waitForText(page, "City marathon on Sunday.").getParent();
		View picture = retweet.findViewById(R.id.reTweetPicture);
		assertTrue(AppStart.waitFor(() -> picture.getWidth() > 0 && picture.getHeight() > 0, 15000));
	}
}
