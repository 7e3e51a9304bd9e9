/*
 * Robolectric tests of PersonDetailPageView on tab Person, opened through
 * WeiboDetailPageViewTest.openTab and using helpers from WeiboDetailPageViewTest and
 * CListViewTest. openPerson waits until the profile text shows and clears earlier starts, so each
 * click is checked by the action id of the activity it starts. The failure tests send a result of
 * 2 from a child to force a reload. They do this while the server is stopped or answering with
 * failures, then check the dialogs offered. @After puts the answers back to normal.
 */
package norrinix.client1729098.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.ImageViewDialogActivity;
import unnamed.ActionItem;

/**
 * The person page, opened from the app's start: channel "Pages", tab "Person" (page 204).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonDetailPageViewTest {

	@After
	public void restartServer() throws IOException {
		// Runs after every test, so the answerWithFailures mode that one test sets does not reach
		// the next.
		WeiboDetailPageViewTest.answerNormally();
	}

	private static PersonDetailPageView openPerson(BaseActivity page) {
		PersonDetailPageView view = CListViewTest.waitForView(page, PersonDetailPageView.class);
		CListViewTest.waitForText(page, "Runner and shop owner.");
		// Forgets what the page started while opening, so openedAction and started see only the
		// click that follows.
		WeiboDetailPageViewTest.forgetStarted(page);
		return view;
	}

	@Test
	public void showsTheProfileAndOpensItsListsButtonsAndPosts() throws IOException {
		BaseActivity page = WeiboDetailPageViewTest.openTab("Person");
		PersonDetailPageView view = openPerson(page);
		assertEquals("demo", PersonDetailPageView.getNameView(view).getText().toString());
		assertEquals("Beijing", PersonDetailPageView.getLocationView(view).getText().toString());
		assertEquals("3", PersonDetailPageView.getFansCountView(view).getText().toString());
		assertEquals("Posts", PersonDetailPageView.getWeiboLabelView(view).getText().toString());
		assertEquals("Follow", PersonDetailPageView.getFollowButton(view).getText().toString());
		assertEquals(View.VISIBLE, PersonDetailPageView.getMoreButton(view).getVisibility());

		// Fans, posts, follow and the action button each open an action, with ids 105, 103, 302
		// and 303, each read right after its own click.
		PersonDetailPageView.getFansLayout(view).performClick();
		assertEquals(105, WeiboDetailPageViewTest.openedAction(page));
		PersonDetailPageView.getWeiboLayout(view).performClick();
		assertEquals(103, WeiboDetailPageViewTest.openedAction(page));
		PersonDetailPageView.getFollowButton(view).performClick();
		assertEquals(302, WeiboDetailPageViewTest.openedAction(page));
		PersonDetailPageView.getActionButton(view).performClick();
		assertEquals(303, WeiboDetailPageViewTest.openedAction(page));

		ListView posts = PersonDetailPageView.getSectionList(view);
		// The profile's two posts fill the section list; clicking a post's text opens action 203
		// with style 3.
		assertEquals(2, posts.getCount());
		CListViewTest.click(page.getWindow().getDecorView(), "Ran 10 km this morning.");
		ShadowActivity.IntentForResult post = WeiboDetailPageViewTest.started(page);
		assertEquals(203, ((ActionItem) post.intent.getSerializableExtra("ActionItem")).actionId);
		assertEquals(3, ((ActionItem) post.intent.getSerializableExtra("ActionItem")).style);

		// The picture in the first post row opens ImageViewDialogActivity with the image address
		// as SourceID.
		posts.getChildAt(0).findViewById(norrinix.client1729098.R.id.Picture).performClick();
		Intent picture = WeiboDetailPageViewTest.startedIntent(page);
		assertEquals(ImageViewDialogActivity.class.getName(), picture.getComponent().getClassName());
		assertTrue(picture.getStringExtra("SourceID").endsWith("/img/p1.jpg"));
	}

	@Test
	public void aFailedReloadOffersRetryAndClose() throws IOException {
		BaseActivity page = WeiboDetailPageViewTest.openTab("Person");
		PersonDetailPageView view = openPerson(page);
		PersonDetailPageView.getFansLayout(view).performClick();
		ShadowActivity.IntentForResult child = WeiboDetailPageViewTest.started(page);

		// Result code 2 makes the view reload; with the server stopped, the reload fails into a
		// dialog whose positive button is Retry.
		CListViewTest.stopServer();
		shadowOf(page).receiveResult(child.intent, 2, null);
		AlertDialog error = WeiboDetailPageViewTest.waitForError();
		assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		AppStart.server();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After Retry, with the server restarted, loading ends and the progress dialog is hidden.
		assertTrue(AppStart.waitFor(() -> !PersonDetailPageView.isLoading(view)
				&& !PersonDetailPageView.getProgressDialog(view).isShowing(), 15000));

		CListViewTest.stopServer();
		shadowOf(page).receiveResult(child.intent, 2, null);
		AlertDialog again = WeiboDetailPageViewTest.waitForError();
		// A second failure shows a new dialog rather than the first one again; its negative button
		// finishes the page.
		assertTrue(again != error);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(AppStart.waitFor(page::isFinishing, 5000));
	}

	@Test
	public void aFailedStatusShowsItsDialogAndRetryLoadsAgain() throws IOException {
		BaseActivity page = WeiboDetailPageViewTest.openTab("Person");
		PersonDetailPageView view = openPerson(page);
		PersonDetailPageView.getFansLayout(view).performClick();
		ShadowActivity.IntentForResult child = WeiboDetailPageViewTest.started(page);

		// The server now answers with a failed status rather than failing to connect. The dialog's
		// title is the status message, its one item is Retry, and loading has already ended.
		WeiboDetailPageViewTest.answerWithFailures();
		shadowOf(page).receiveResult(child.intent, 2, null);
		AlertDialog dialog = WeiboDetailPageViewTest.waitForStatus();
		assertEquals("Unknown content page ActionID=204 SourceID=", shadowOf(dialog).getTitle().toString());
		assertArrayEquals(new CharSequence[] {"Retry"}, shadowOf(dialog).getItems());
		assertFalse(PersonDetailPageView.isLoading(view));

		WeiboDetailPageViewTest.answerNormally();
		shadowOf(dialog).clickOnItem(0);
		// With answers normal again, Retry reloads until the page info reports success, and
		// loading then ends.
		assertTrue(AppStart.waitFor(() -> PersonDetailPageView.getPageInfo(view).status.success, 15000));
		assertTrue(AppStart.waitFor(() -> !PersonDetailPageView.isLoading(view), 5000));
	}
}
