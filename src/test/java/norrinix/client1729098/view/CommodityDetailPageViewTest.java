/*
 * Robolectric tests for the goods detail page, reached through the Product tab of the Pages
 * channel with helpers shared from WeiboDetailPageViewTest. One test reads the shown fields and
 * taps each block, checking the intent or action that each tap starts. The others reload the page
 * by returning result code 2 from a started child page, first with the server stopped and then
 * with failing answers. The @After method calls answerNormally so that a test which changed the
 * server's answers does not affect the next one.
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
import android.graphics.Paint;
import android.view.View;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import norrinix.client1729098.AlbumActivity;
import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.PaylistActivity;
import norrinix.client1729098.ShareActivity;
import unnamed.ActionItem;

/**
 * The goods detail page, opened from the app's start: channel "Pages", tab "Product" (page 202).
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailPageViewTest {

	@After
	public void restartServer() throws IOException {
		WeiboDetailPageViewTest.answerNormally();
	}

	/**
	 * Waits for the description so the page is fully shown, then forgets intents already started
	 * so each following check sees only the tap under test.
	 */
	private static CommodityDetailPageView openProduct(BaseActivity page) {
		CommodityDetailPageView view = CListViewTest.waitForView(page, CommodityDetailPageView.class);
		CListViewTest.waitForText(page, "Light trail shoes with a strong sole.");
		WeiboDetailPageViewTest.forgetStarted(page);
		return view;
	}

	@Test
	public void showsTheGoodsAndRunsItsBlocks() throws IOException {
		BaseActivity page = WeiboDetailPageViewTest.openTab("Product");
		CommodityDetailPageView view = openProduct(page);
		assertEquals("Trail shoes", CommodityDetailPageView.getNameView(view).getText().toString());
		// Both prices are two-decimal strings, and the old price must carry the strike-through
		// paint flag.
		assertEquals("59.00", CommodityDetailPageView.getPriceView(view).getText().toString());
		assertEquals("79.00", CommodityDetailPageView.getStrikeView(view).getText().toString());
		assertTrue((CommodityDetailPageView.getStrikeView(view).getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("12", CommodityDetailPageView.getStockView(view).getText().toString());
		assertEquals("Free delivery", CommodityDetailPageView.getNoteView(view).getText().toString());

		// The image opens the album with isExtends set and 3 pictures.
		CommodityDetailPageView.getImageView(view).performClick();
		Intent album = WeiboDetailPageViewTest.startedIntent(page);
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertTrue(album.getBooleanExtra("isExtends", false));
		assertEquals(3, album.getStringArrayExtra("piclist").length);

		CListViewTest.click(page.getWindow().getDecorView(), "Buy now");
		Intent pay = WeiboDetailPageViewTest.startedIntent(page);
		assertEquals(PaylistActivity.class.getName(), pay.getComponent().getClassName());
		CListViewTest.click(page.getWindow().getDecorView(), "Details");
		// Details, the shop name and the seller link each open a page action; the expected action
		// ids are 201, 102 and 204.
		assertEquals(201, WeiboDetailPageViewTest.openedAction(page));
		CListViewTest.click(page.getWindow().getDecorView(), "Demo sports shop");
		assertEquals(102, WeiboDetailPageViewTest.openedAction(page));
		CommodityDetailPageView.getSellerLinkView(view).performClick();
		assertEquals(204, WeiboDetailPageViewTest.openedAction(page));

		GridView goods = CommodityDetailPageView.getGoodsGridView(view);
		assertEquals(View.VISIBLE, CommodityDetailPageView.getGoodsContainer(view).getVisibility());
		// The related goods grid holds 2 cells; tapping Running cap starts a page for result whose
		// ActionItem has source id 3.
		assertEquals(2, goods.getAdapter().getCount());
		CListViewTest.click(page.getWindow().getDecorView(), "Running cap");
		ShadowActivity.IntentForResult cap = WeiboDetailPageViewTest.started(page);
		assertEquals("3", ((ActionItem) cap.intent.getSerializableExtra("ActionItem")).sourceId);

		// Sharing sends the goods title and an image URL ending in the large picture's path.
		CommodityDetailPageView.getShareButton(view).performClick();
		Intent share = WeiboDetailPageViewTest.startedIntent(page);
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Trail shoes", share.getStringExtra("Title"));
		assertTrue(share.getStringExtra("ImageURL").endsWith("/img/g1_big.jpg"));
	}

	@Test
	public void aFailedReloadOffersRetryAndClose() throws IOException {
		BaseActivity page = WeiboDetailPageViewTest.openTab("Product");
		CommodityDetailPageView view = openProduct(page);
		CommodityDetailPageView.getSellerLinkView(view).performClick();
		ShadowActivity.IntentForResult child = WeiboDetailPageViewTest.started(page);

		CListViewTest.stopServer();
		shadowOf(page).receiveResult(child.intent, 2, null);
		AlertDialog error = WeiboDetailPageViewTest.waitForError();
		assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		AppStart.server();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppStart.waitFor(() -> CommodityDetailPageView.getPageInfo(view).status.success, 15000));

		CListViewTest.stopServer();
		shadowOf(page).receiveResult(child.intent, 2, null);
		AlertDialog again = WeiboDetailPageViewTest.waitForError();
		assertTrue(again != error);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(AppStart.waitFor(page::isFinishing, 5000));
	}

	@Test
	public void aFailedStatusShowsItsDialogAndReloadsWorkAfterASuccess() throws IOException {
		BaseActivity page = WeiboDetailPageViewTest.openTab("Product");
		CommodityDetailPageView view = openProduct(page);
		CommodityDetailPageView.getSellerLinkView(view).performClick();
		ShadowActivity.IntentForResult child = WeiboDetailPageViewTest.started(page);

		WeiboDetailPageViewTest.answerWithFailures();
		shadowOf(page).receiveResult(child.intent, 2, null);
		AlertDialog dialog = WeiboDetailPageViewTest.waitForStatus();
		assertEquals("Unknown content page ActionID=202 SourceID=", shadowOf(dialog).getTitle().toString());
		assertArrayEquals(new CharSequence[] {"Retry"}, shadowOf(dialog).getItems());

		WeiboDetailPageViewTest.answerNormally();
		shadowOf(dialog).clickOnItem(0);
		assertTrue(AppStart.waitFor(() -> CommodityDetailPageView.getPageInfo(view).status.success, 15000));

		WeiboDetailPageViewTest.answerWithFailures();
		shadowOf(page).receiveResult(child.intent, 2, null);
		AlertDialog second = WeiboDetailPageViewTest.waitForStatus();
		assertTrue(second != dialog);
		assertFalse(CommodityDetailPageView.getPageInfo(view).status.success);
	}
}
