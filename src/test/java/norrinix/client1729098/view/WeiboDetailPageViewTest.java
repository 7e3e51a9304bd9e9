/*
 * Tests the post detail page by driving the real app under Robolectric: openTab opens the "Pages"
 * channel and clicks a tab, and openPost waits for the detail view and its status text. The
 * finders then read what the page started or showed: started activities, the newest alert of a
 * kind, and the rows under the list head. answerFrom swaps the normal content server for one that
 * serves given data on the same port, and answerNormally swaps it back. The @After method always
 * restores the normal server, so a test that fails part-way does not leave the next test with
 * failing answers.
 */
package norrinix.client1729098.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Predicate;

import contentserver.ContentServer;
import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.ImageViewDialogActivity;
import norrinix.client1729098.ShareActivity;
import unnamed.ActionItem;
import unnamed.HttpJsonClient;
import unnamed.ListItem;

/**
 * The microblog detail page, opened from the app's start: channel "Pages", tab "Post" (page 203
 * with its comments, paged by list 106:1 at 3 rows a page).
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboDetailPageViewTest {
	/**
	 * The replacement server from answerFrom. It is non-null only while that server runs, which
	 * tells answerNormally whether there is one to stop.
	 */
	private static ContentServer failing;

	/**
	 * Runs after every test, passed or failed, because the server is static and shared by every
	 * test in the run.
	 */
	@After
	public void restartServer() throws IOException {
		answerNormally();
	}

	/**
	 * Returns the channel's activity, not the detail view, so later waits and clicks search that
	 * activity's whole window.
	 */
	static BaseActivity openTab(String tab) throws IOException {
		BaseActivity page = CListViewTest.openChannel("Pages");
		CListViewTest.click(page.getWindow().getDecorView(), tab);
		return page;
	}

	/**
	 * Starts are dropped only after the status text has shown, so anything the channel started
	 * while loading is gone before a test clicks. Then each started() call sees only the start its
	 * own click caused.
	 */
	private static WeiboDetailPageView openPost(BaseActivity page) {
		WeiboDetailPageView view = CListViewTest.waitForView(page, WeiboDetailPageView.class);
		CListViewTest.waitForText(page, "Ran 10 km this morning for the #marathon#");
		forgetStarted(page);
		return view;
	}

	/** Drops what the page started before (the channel's own pages). */
	static void forgetStarted(Activity page) {
		// A startActivityForResult is recorded both in the for-result queue and in the general
		// started queue. Each pass pops one entry from each, so the two stay in step. The loop
		// ends when the for-result queue is empty.
		while (shadowOf(page).getNextStartedActivityForResult() != null)
			shadowOf(page).getNextStartedActivity();
	}

	/** Waits for the newest shown alert of this kind (other alerts, e.g. the update notice, may show). */
	static AlertDialog waitForDialog(Predicate<AlertDialog> kind) {
		// The one-element array lets the lambda hand back the dialog it matched, since a lambda
		// cannot assign a local variable.
		AlertDialog[] found = new AlertDialog[1];
		// The test fails here if waitFor returns false, that is, if no matching alert turned up
		// within the 15000 given.
		assertTrue(AppStart.waitFor(() -> {
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			// The list is scanned from its end, so the newest match wins. For example, a second
			// error alert is found, not the first one that is still listed. ProgressDialog extends
			// AlertDialog, so it is excluded by name. Alerts that were dismissed stay in the list
			// and are skipped through isShowing.
			for (int i = shown.size() - 1; i >= 0; i--)
				if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog) && shown.get(i).isShowing()
						&& kind.test((AlertDialog) shown.get(i)))
					return (found[0] = (AlertDialog) shown.get(i)) != null;
			return false;
		}, 15000));
		return found[0];
	}

	/** The Retry / Close alert of a failed load. */
	static AlertDialog waitForError() {
		// AlertDialog.getButton gives null when the alert has no such button, so the null check
		// comes first. That keeps list-only alerts from failing here.
		return waitForDialog(d -> d.getButton(DialogInterface.BUTTON_NEGATIVE) != null
				&& "Close".equals(d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString()));
	}

	/** The list alert of a failed status. */
	static AlertDialog waitForStatus() {
		// getListView is non-null only for alerts built with items, which tells the status alert
		// apart from the Retry/Close one.
		return waitForDialog(d -> d.getListView() != null);
	}

	/** Rows of the list under its head (the status). */
	private static int rows(WeiboDetailPageView view) {
		ListView list = WeiboDetailPageView.getListView(view);
		// getCount includes header views. With one head and four rows, the count is 5 and this
		// returns 4.
		return list.getCount() - list.getHeaderViewsCount();
	}

	private static String rowText(WeiboDetailPageView view, int row) {
		ListView list = WeiboDetailPageView.getListView(view);
		// Row 0 sits right after the headers. The row's text is the text of its first segment.
		return ((ListItem) list.getItemAtPosition(list.getHeaderViewsCount() + row)).segments.get(0).text;
	}

	private static void seeMore(BaseActivity page, WeiboDetailPageView view) {
		ListView list = WeiboDetailPageView.getListView(view);
		// Selecting the last position scrolls the footer into view. The wait's result is not
		// checked; the click below is what needs the text.
		list.setSelection(list.getCount() - 1);
		AppStart.waitFor(() -> AppStart.findText(page.getWindow().getDecorView(), "See more") != null, 5000);
		CListViewTest.click(page.getWindow().getDecorView(), "See more");
	}

	/** The next activity the page starts (not created). */
	static ShadowActivity.IntentForResult started(Activity from) {
		// Same array trick as in waitForDialog, so the lambda can keep the start it popped.
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		assertTrue(AppStart.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null, 15000));
		// Pops the matching entry from the general queue as well, keeping it in step with the
		// for-result queue, as forgetStarted does.
		shadowOf(from).getNextStartedActivity();
		return started[0];
	}

	/** The action id of the page that the next started activity opens. */
	static int openedAction(Activity from) {
		// If the intent has no "ActionItem" extra, the cast of null passes and reading actionId
		// throws a NullPointerException.
		return ((ActionItem) started(from).intent.getSerializableExtra("ActionItem")).actionId;
	}

	static Intent startedIntent(Activity from) {
		return started(from).intent;
	}

	/** The server answers every request unsuccessfully (an empty data file). */
	static void answerWithFailures() throws IOException {
		answerFrom("{}");
	}

	/** The server answers from the given data instead of its own. */
	private static void answerFrom(String data) throws IOException {
		HttpJsonClient.proxyHost = "127.0.0.1";
		// The normal server is stopped first because the replacement takes the same DEFAULT_PORT.
		AppStart.stopServer();
		Path file = Files.createTempFile("data", ".json");
		Files.write(file, data.getBytes(StandardCharsets.UTF_8));
		// The replacement serves the temp file, so every later request, from any view, is answered
		// from the given data.
		failing = ContentServer.start(ContentServer.DEFAULT_PORT, file);
	}

	static void answerNormally() throws IOException {
		// failing is null when no replacement runs, so calling this twice is harmless.
		// AppStart.server() runs either way.
		if (failing != null)
			failing.stop();
		failing = null;
		AppStart.server();
	}

	/**
	 * Each started() or openedAction call consumes exactly one start, so these checks depend on
	 * the order of the clicks. Only the "#marathon#" topic is a link and it opens action 103; the
	 * name opens 204; the image opens the picture viewer with a SourceID ending in the image path;
	 * share sends the title "demo's post" and the status text as description.
	 */
	@Test
	public void showsTheStatusAndOpensItsTargets() throws IOException {
		BaseActivity page = openTab("Post");
		WeiboDetailPageView view = openPost(page);
		assertEquals("demo", WeiboDetailPageView.getNameView(view).getText().toString());
		assertEquals(View.VISIBLE, WeiboDetailPageView.getImageView(view).getVisibility());
		assertEquals(View.GONE, WeiboDetailPageView.getRetweetLayout(view).getVisibility());
		assertEquals("08:12", WeiboDetailPageView.getSummaryView(view).getText().toString());

		Spanned text = (Spanned) WeiboDetailPageView.getContentView(view).getText();
		ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
		assertEquals(1, links.length);
		assertEquals("#marathon#", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
		links[0].onClick(WeiboDetailPageView.getContentView(view));
		assertEquals(103, openedAction(page));

		WeiboDetailPageView.getNameView(view).performClick();
		assertEquals(204, openedAction(page));

		WeiboDetailPageView.getImageView(view).performClick();
		Intent picture = startedIntent(page);
		assertEquals(ImageViewDialogActivity.class.getName(), picture.getComponent().getClassName());
		assertTrue(picture.getStringExtra("SourceID").endsWith("/img/p1.jpg"));

		WeiboDetailPageView.getShareView(view).performClick();
		Intent share = startedIntent(page);
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("demo's post", share.getStringExtra("Title"));
		assertEquals("Ran 10 km this morning for the #marathon#", share.getStringExtra("Description"));
	}

	@Test
	public void tabsSwitchListsAndSeeMoreLoadsTheNextPage() throws IOException {
		BaseActivity page = openTab("Post");
		WeiboDetailPageView view = openPost(page);
		assertEquals(4, rows(view));
		seeMore(page, view);
		assertTrue(AppStart.waitFor(() -> rows(view) == 5, 15000));
		assertEquals("Roads close at 6.", rowText(view, 4));

		WeiboDetailPageView.getForwardTabView(view).performClick();
		assertTrue(AppStart.waitFor(() -> WeiboDetailPageView.getCurrentTab(view) == 2, 5000));
		assertEquals(1, rows(view));
		assertEquals("Good luck on Sunday", rowText(view, 0));

		WeiboDetailPageView.getCommentTabView(view).performClick();
		assertTrue(AppStart.waitFor(() -> WeiboDetailPageView.getCurrentTab(view) == 1, 5000));
		assertEquals(5, rows(view));
	}

	@Test
	public void theCommentTabOfAPostWithoutCommentsShowsNoRows() throws IOException {
		BaseActivity page = CListViewTest.openChannel("Pages");
		String data = new String(Files.readAllBytes(Paths.get(ContentServer.DATA_FILE)), StandardCharsets.UTF_8);
		answerFrom(data.replace("\"Comments\": {\"Items\": [", "\"Unused\": {\"Items\": ["));
		CListViewTest.click(page.getWindow().getDecorView(), "Post");
		WeiboDetailPageView view = openPost(page);

		WeiboDetailPageView.getForwardTabView(view).performClick();
		assertTrue(AppStart.waitFor(() -> WeiboDetailPageView.getCurrentTab(view) == 2, 5000));
		assertEquals(1, rows(view));
		WeiboDetailPageView.getCommentTabView(view).performClick();
		assertTrue(AppStart.waitFor(() -> WeiboDetailPageView.getCurrentTab(view) == 1, 5000));
		assertEquals(0, rows(view));
	}

	@Test
	public void aFailedReloadOffersRetryAndClose() throws IOException {
		BaseActivity page = openTab("Post");
		WeiboDetailPageView view = openPost(page);
		WeiboDetailPageView.getAvatarView(view).performClick();
		ShadowActivity.IntentForResult child = started(page);

		CListViewTest.stopServer();
		shadowOf(page).receiveResult(child.intent, 2, null);
		AlertDialog error = waitForError();
		assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Close", error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		AppStart.server();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppStart.waitFor(() -> WeiboDetailPageView.getPageInfo(view).status.success, 15000));
		assertTrue(AppStart.waitFor(() -> !WeiboDetailPageView.getProgressDialog(view).isShowing(), 15000));

		CListViewTest.stopServer();
		shadowOf(page).receiveResult(child.intent, 2, null);
		AlertDialog again = waitForError();
		assertTrue(again != error);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(AppStart.waitFor(page::isFinishing, 5000));
	}

	@Test
	public void aFailedStatusShowsItsDialogAndRetryLoadsAgain() throws IOException {
		BaseActivity page = openTab("Post");
		WeiboDetailPageView view = openPost(page);
		WeiboDetailPageView.getAvatarView(view).performClick();
		ShadowActivity.IntentForResult child = started(page);

		answerWithFailures();
		shadowOf(page).receiveResult(child.intent, 2, null);
		AlertDialog dialog = waitForStatus();
		assertEquals("Unknown content page ActionID=203 SourceID=", shadowOf(dialog).getTitle().toString());
		assertArrayEquals(new CharSequence[] {"Retry"}, shadowOf(dialog).getItems());
		assertFalse(WeiboDetailPageView.isLoading(view));
		assertFalse(WeiboDetailPageView.getProgressDialog(view).isShowing());

		answerNormally();
		shadowOf(dialog).clickOnItem(0);
		assertTrue(AppStart.waitFor(() -> WeiboDetailPageView.getPageInfo(view).status.success, 15000));
		CListViewTest.waitForText(page, "Ran 10 km this morning for the #marathon#");
		assertTrue(AppStart.waitFor(() -> !WeiboDetailPageView.isLoading(view), 5000));
	}

	@Test
	public void aFailedNextPageOffersToLoadThatPageAgain() throws IOException {
		BaseActivity page = openTab("Post");
		WeiboDetailPageView view = openPost(page);
		answerWithFailures();
		seeMore(page, view);
		AlertDialog dialog = waitForStatus();
		assertArrayEquals(new CharSequence[] {"Retry"}, shadowOf(dialog).getItems());
		assertTrue(WeiboDetailPageView.getPageInfo(view).status.success);

		answerNormally();
		shadowOf(dialog).clickOnItem(0);
		assertTrue(AppStart.waitFor(() -> rows(view) == 5, 15000));
		assertEquals(2, WeiboDetailPageView.getCommentPage(view));
	}
}
