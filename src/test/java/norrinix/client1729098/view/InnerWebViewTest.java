/*
 * Robolectric tests of InnerWebView, the in-app browser, reached through AppStart.openChannel and
 * AppStart.waitForView. The tests call the page's WebViewClient callbacks directly, taking the
 * client from the shadow of the view's WebView, instead of loading real pages. They then check the
 * title bar, history stack, started activities and touch flags the view changes. Addresses are
 * built from the port of the local server that AppStart runs.
 */
package norrinix.client1729098.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

/**
 * The inner browser, opened from the app's start: channel "Web" (its first tab, "About", a web
 * page of type 10) and an innerurl: link of the article in channel "Pages".
 */
@RunWith(RobolectricTestRunner.class)
public class InnerWebViewTest {

	@After
	public void restartServer() throws IOException {
		// AppStart.server() is the same call the module tests use to bring a stopped server back,
		// so the next test finds one running.
		AppStart.server();
	}

	private static String host() throws IOException {
		return "http://127.0.0.1:" + AppStart.server().port();
	}

	private static WebViewClient client(InnerWebView view) {
		// The client is read back from the Robolectric shadow, so tests reach the callbacks
		// InnerWebView installed without a real page load.
		return shadowOf(InnerWebView.getWebView(view)).getWebViewClient();
	}

	private static int forwardIcon(InnerWebView view) {
		// Compares resource ids, not images: getCreatedFromResId gives the drawable id the forward
		// button's image was made from.
		return shadowOf(InnerWebView.getForwardButton(view).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTheWebPageAndItsTitle() throws IOException {
		BaseActivity page = AppStart.openChannel("Web");
		InnerWebView view = AppStart.waitForView(page, InnerWebView.class);
		WebView web = InnerWebView.getWebView(view);
		String url = host() + "/page/about.html";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertEquals("About", page.txt_title.getText().toString());

		// History update, then page finished, then idling the main looper: the title is checked
		// only after queued main-thread work has run, and this first visit is one history entry.
		client(view).doUpdateVisitedHistory(web, url, false);
		client(view).onPageFinished(web, url);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(web.getTitle(), InnerWebView.getPageTitle(view));
		assertEquals(web.getTitle(), page.txt_title.getText().toString());
		assertEquals(R.drawable.button_icon_browserforward_lock, forwardIcon(view));
		assertEquals(1, InnerWebView.getHistoryStack(view).size());

		// A Jump.aspx address is reported as visited, yet the stack stays at one entry, so such
		// addresses are not added to the history.
		client(view).doUpdateVisitedHistory(web, host() + "/Jump.aspx?Url=x", false);
		assertEquals(1, InnerWebView.getHistoryStack(view).size());
	}

	@Test
	public void linksLoadInPlaceOrGoToTheApp() throws IOException {
		BaseActivity page = AppStart.openChannel("Web");
		InnerWebView view = AppStart.waitForView(page, InnerWebView.class);
		WebView web = InnerWebView.getWebView(view);
		// False lets the WebView load the http page itself. True for the video: scheme means the
		// view handled the link, here by starting MediaPlayerActivity.
		assertFalse(client(view).shouldOverrideUrlLoading(web, host() + "/page/home.html"));
		assertTrue(client(view).shouldOverrideUrlLoading(web, "video:" + host() + "/video/opening.mp4"));
		assertEquals("norrinix.client1729098.MediaPlayerActivity",
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void innerUrlLinkOfAnArticleOpensTheInnerBrowser() throws IOException {
		BaseActivity article = AppStart.openChannel("Pages");
		ContentShowView content = AppStart.waitForView(article, ContentShowView.class);
		WebView web = ContentShowView.getWebView(content);
		String url = host() + "/page/about.html";
		// The article's own client handles the innerurl: link by starting a new BaseActivity whose
		// inner browser loads the address after the prefix.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "innerurl:" + url);
		BaseActivity page = AppStart.next(article, BaseActivity.class);
		InnerWebView view = AppStart.waitForView(page, InnerWebView.class);
		assertEquals(url, shadowOf(InnerWebView.getWebView(view)).getLastLoadedUrl());
	}

	@Test
	public void backGoesBackInThePageThenCloses() throws IOException {
		BaseActivity page = AppStart.openChannel("Web");
		InnerWebView view = AppStart.waitForView(page, InnerWebView.class);
		WebView web = InnerWebView.getWebView(view);
		// With history to go back to, back calls goBack once and keeps the activity open. With
		// none, the same button finishes it.
		shadowOf(web).setCanGoBack(true);
		page.findViewById(R.id.back).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(page.isFinishing());

		shadowOf(web).setCanGoBack(false);
		page.findViewById(R.id.back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void swipeFromTheLeftEdgeIsLeftToThePage() throws IOException {
		BaseActivity page = AppStart.openChannel("Web");
		InnerWebView view = AppStart.waitForView(page, InnerWebView.class);
		WebView web = InnerWebView.getWebView(view);
		// Down at x=100, then a move right to 140, keeps vs_main touchable. The move to 60, 40
		// pixels left of the down point, clears it while the toolbar stays shown and the float bar
		// hidden.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 140, 10, 0));
		assertTrue((Boolean) ReflectionHelpers.getField(page.vs_main, "touchable"));
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 10, 0));
		assertFalse((Boolean) ReflectionHelpers.getField(page.vs_main, "touchable"));
		assertTrue(InnerWebView.getToolbarView(view).isShown());
		assertFalse(InnerWebView.getFloatBarView(view).isShown());
	}
}
