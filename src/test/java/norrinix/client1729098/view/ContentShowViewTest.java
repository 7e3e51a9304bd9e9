/*
 * Robolectric tests for the content page: the article in the Pages channel and the content-page
 * fallbacks under the Web channel. They inspect the WebView through its shadow, namely the last
 * HTML loaded with a base URL and the WebViewClient and WebChromeClient the view installed. Tests
 * call those clients directly to stand for link taps, history updates, file choosing and
 * downloads. Menu, toolbar and back actions are driven on the hosting activity, and dialogs are
 * found by their title through AppStart. Tests that stop the server rely on the @After method to
 * start it again.
 */
package norrinix.client1729098.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.ImageViewerActivity;
import norrinix.client1729098.MediaPlayerActivity;
import norrinix.client1729098.R;
import unnamed.ActionItem;
import unnamed.HttpJsonClient;

/**
 * The content page, opened from the app's start: channel "Pages" (the article, page 201:1) and
 * channel "Web" (the app items of type 14 that fall back to a content page: 201, and 206 whose
 * status is a failure).
 */
@RunWith(RobolectricTestRunner.class)
public class ContentShowViewTest {

	@After
	public void restartServer() throws IOException {
		AppStart.server();
	}

	private static ContentShowView openArticle() throws IOException {
		BaseActivity page = AppStart.openChannel("Pages");
		ContentShowView view = AppStart.waitForView(page, ContentShowView.class);
		// Waits until built HTML has been loaded and loading has ended, so every test starts on a
		// finished page.
		assertTrue(AppStart.waitFor(() -> html(view) != null && !ContentShowView.isLoading(view), 15000));
		return view;
	}

	/** What the WebView was last given to show as built content. */
	private static String html(ContentShowView view) {
		// Null until the first loadDataWithBaseURL; tests compare results by reference to tell
		// whether a newly built page was loaded.
		return shadowOf(ContentShowView.getWebView(view)).getLastLoadDataWithBaseURL() == null ? null
				: shadowOf(ContentShowView.getWebView(view)).getLastLoadDataWithBaseURL().data;
	}

	private static WebViewClient client(ContentShowView view) {
		return shadowOf(ContentShowView.getWebView(view)).getWebViewClient();
	}

	private static MenuItem menuItem(RoboMenu menu, String title) {
		// Matches the shown title rather than a position, because some titles change when clicked;
		// throws AssertionError when no item has the title.
		for (int i = 0; i < menu.size(); i++)
			if (title.equals(menu.getItem(i).getTitle().toString()))
				return menu.getItem(i);
		throw new AssertionError("no menu item " + title);
	}

	private static <T> T openTab(BaseActivity page, String tab, Class<T> type) {
		AppStart.tap(page.getWindow().getDecorView(), tab);
		return AppStart.waitForView(page, type);
	}

	private static void stopServer() {
		// Sets HttpJsonClient.proxyHost and stops the server, so that the next load fails; @After
		// starts the server again.
		HttpJsonClient.proxyHost = "127.0.0.1";
		AppStart.stopServer();
	}

	@Test
	public void showsTheArticleWithItsTitle() throws IOException {
		ContentShowView view = openArticle();
		BaseActivity page = ContentShowView.getActivity(view);
		assertTrue(html(view).contains("The city library opens every day"));
		assertEquals("New library opens", page.txt_title.getText().toString());
		assertTrue(ContentShowView.getToolbarView(view).isShown());
	}

	@Test
	public void inPageLinksOpenAppScreensOrLoadInPlace() throws IOException {
		ContentShowView view = openArticle();
		BaseActivity page = ContentShowView.getActivity(view);
		WebView web = ContentShowView.getWebView(view);
		String host = "http://127.0.0.1:" + AppStart.server().port();

		// A plain http link is not overridden, so the WebView loads it itself; every prefixed link
		// below is handled by the page and returns true.
		assertFalse(client(view).shouldOverrideUrlLoading(web, host + "/page/about.html"));

		// video: opens the media player with the rest of the URL as a Uri in the url extra.
		assertTrue(client(view).shouldOverrideUrlLoading(web, "video:" + host + "/video/opening.mp4"));
		Intent video = shadowOf(page).getNextStartedActivity();
		assertEquals(MediaPlayerActivity.class.getName(), video.getComponent().getClassName());
		assertEquals(Uri.parse(host + "/video/opening.mp4"), video.getParcelableExtra("url"));

		// img: first asks whether to view the picture; only the positive button starts the image
		// viewer, with the URL as SourceID.
		assertTrue(client(view).shouldOverrideUrlLoading(web, "img:" + host + "/img/n2.jpg"));
		AppStart.press(AppStart.dialog("View this picture?", null), DialogInterface.BUTTON_POSITIVE);
		Intent viewer = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(host + "/img/n2.jpg", viewer.getStringExtra("SourceID"));

		// innerurl: starts a new app page whose ActionItem has type 10 and the URL.
		assertTrue(client(view).shouldOverrideUrlLoading(web, "innerurl:" + host + "/page/about.html"));
		ActionItem inner = (ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(10, inner.type);
		assertEquals(host + "/page/about.html", inner.url);

		// link: loads the URL in this same WebView.
		assertTrue(client(view).shouldOverrideUrlLoading(web, "link:" + host + "/page/home.html"));
		assertEquals(host + "/page/home.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void navLinkReloadsThePageWithItsPath() throws IOException {
		ContentShowView view = openArticle();
		String before = html(view);
		// nav:2 stores 2 as the nav path, shows the loadingstring3 toast and rebuilds the page;
		// the new HTML is a different string that holds the same article.
		assertTrue(client(view).shouldOverrideUrlLoading(ContentShowView.getWebView(view), "nav:2"));
		assertEquals("2", ContentShowView.getNav(view));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ContentShowView.getActivity(view).getString(R.string.loadingstring3), ShadowToast.getTextOfLatestToast());
		assertTrue(AppStart.waitFor(() -> html(view) != before && !ContentShowView.isLoading(view), 15000));
		assertTrue(html(view).contains("The city library opens every day"));
	}

	@Test
	public void optionsMenuChangesNightModeAndTextSize() throws IOException {
		ContentShowView view = openArticle();
		BaseActivity page = ContentShowView.getActivity(view);
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		// The menu has 6 items. Clicking turns Night mode into Day mode at index 1 and Hide
		// pictures into Show pictures at index 2.
		assertEquals(6, menu.size());
		assertTrue(menuItem(menu, "Night mode").isEnabled());

		String before = html(view);
		((RoboMenuItem) menuItem(menu, "Night mode")).click();
		assertEquals("Day mode", menu.getItem(1).getTitle().toString());
		// Night mode rebuilds the page with a dark background while keeping the article.
		assertTrue(AppStart.waitFor(() -> html(view) != before && html(view).contains("background:#1e1e1e")
				&& !ContentShowView.isLoading(view), 15000));
		assertTrue(html(view).contains("The city library opens every day"));

		((RoboMenuItem) menuItem(menu, "Text size")).click();
		AlertDialog sizes = AppStart.dialog("Text size", null);
		// The third size choice gives 22px text and closes the dialog; the looper is idled before
		// the HTML is read.
		shadowOf(sizes).clickOnItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(html(view).contains("font-size:22px"));
		assertFalse(sizes.isShowing());

		((RoboMenuItem) menuItem(menu, "Hide pictures")).click();
		assertTrue(AppStart.waitFor(() -> html(view).contains("display:none"), 15000));
		assertEquals("Show pictures", menu.getItem(2).getTitle().toString());
	}

	@Test
	public void failedStatusOffersItsActionsAndRetry() throws IOException {
		BaseActivity page = AppStart.openChannel("Web");
		ContentShowView view = openTab(page, "Old app", ContentShowView.class);
		AlertDialog dialog = AppStart.dialog("This page has moved", null);
		CharSequence[] items = shadowOf(dialog).getItems();
		assertEquals(2, items.length);
		assertEquals("Feedback", items[0].toString());
		assertEquals("Retry", items[1].toString());
		assertFalse(ContentShowView.isLoading(view));

		shadowOf(dialog).clickOnItem(1);
		assertTrue(AppStart.dialog("This page has moved", dialog).isShowing());
	}

	@Test
	public void loadErrorOffersRetryAndClose() throws IOException {
		BaseActivity page = AppStart.openChannel("Web");
		stopServer();
		ContentShowView view = openTab(page, "Settings app", ContentShowView.class);
		AlertDialog error = AppStart.dialog("Network error, cannot connect", null);
		assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		AppStart.server();
		AppStart.press(error, DialogInterface.BUTTON_POSITIVE);
		assertTrue(AppStart.waitFor(() -> html(view) != null && !ContentShowView.isLoading(view), 15000));
		assertTrue(html(view).contains("The city library opens every day"));
		assertEquals("New library opens", page.txt_title.getText().toString());

		stopServer();
		new Thread(view.loadTask).start();
		AlertDialog again = AppStart.dialog("Network error, cannot connect", error);
		AppStart.press(again, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(page.isFinishing());
	}

	@Test
	public void fileInputPicksAFileAndDownloadsAskFirst() throws IOException {
		ContentShowView view = openArticle();
		BaseActivity page = ContentShowView.getActivity(view);
		WebView web = ContentShowView.getWebView(view);
		Uri[][] picked = new Uri[1][];
		ValueCallback<Uri[]> callback = uris -> picked[0] = uris;
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		// The chooser is started for result with request code 1. Returning RESULT_OK with a file
		// URI hands that URI to the callback and clears the stored callback.
		chrome.onShowFileChooser(web, callback, new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[] { "image/*" }; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		});
		ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).getNextStartedActivity().getAction());
		Uri file = Uri.parse("file:///sdcard/photo.jpg");
		shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, picked[0][0]);
		assertNull(ContentShowView.getFileCallback(view));

		String url = "http://127.0.0.1:" + AppStart.server().port() + "/files/guide.pdf";
		// A download first asks with warnstring3; the positive button opens the URL with
		// ACTION_VIEW.
		shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
		AlertDialog ask = AppStart.dialog(page.getString(R.string.warnstring3), null);
		AppStart.press(ask, DialogInterface.BUTTON_POSITIVE);
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.parse(url), open.getData());
	}

	@Test
	public void backGoesThroughTheViewsHistoryThenCloses() throws IOException {
		ContentShowView view = openArticle();
		BaseActivity page = ContentShowView.getActivity(view);
		WebView web = ContentShowView.getWebView(view);
		String host = "http://127.0.0.1:" + AppStart.server().port();
		// Three history updates leave 2 entries in the view's history. One back loads built
		// content again, empties the history and keeps the page open; a second back with empty
		// history finishes the page.
		client(view).doUpdateVisitedHistory(web, "about:blank", false);
		client(view).doUpdateVisitedHistory(web, host + "/page/about.html", false);
		client(view).doUpdateVisitedHistory(web, host + "/Jump.aspx?Url=x", false);
		assertEquals(2, ContentShowView.getHistory(view).size());

		Object built = shadowOf(web).getLastLoadDataWithBaseURL();
		page.findViewById(R.id.back).performClick();
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL() != built);
		assertEquals(0, ContentShowView.getHistory(view).size());
		assertFalse(page.isFinishing());

		page.findViewById(R.id.back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void touchSwitchesToTheFloatButtonsAndBack() throws IOException {
		ContentShowView view = openArticle();
		BaseActivity page = ContentShowView.getActivity(view);
		WebView web = ContentShowView.getWebView(view);
		// A touch on the WebView hides the toolbar and shows the float bar and float back button.
		// A tap on the float bar, down then up, brings the toolbar back and hides the bar, and the
		// hide button reverses that again.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(ContentShowView.getToolbarView(view).isShown());
		assertTrue(ContentShowView.getFloatBarView(view).isShown());
		assertTrue(ContentShowView.getFloatBackView(view).isShown());

		View bar = ContentShowView.getFloatBarView(view);
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertTrue(ContentShowView.getToolbarView(view).isShown());
		assertFalse(bar.isShown());

		page.findViewById(R.id.hide).performClick();
		assertFalse(ContentShowView.getToolbarView(view).isShown());
		assertTrue(bar.isShown());

		// Share sends the article title as the Title extra.
		page.findViewById(R.id.share).performClick();
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals("New library opens", share.getStringExtra("Title"));
	}
}
