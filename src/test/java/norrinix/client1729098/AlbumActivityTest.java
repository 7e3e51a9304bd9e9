/*
 * Drives the real app against the test content server. It opens the Pages channel, taps Product,
 * waits until the product picture has a click listener, clicks it and checks the opened
 * AlbumActivity. It verifies the adapter count and the second name, that the counter text follows
 * the gallery selection, and that the pager's touchable flag changes with the position.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import norrinix.client1729098.view.CommodityDetailPageView;

/**
 * The product album, opened from the app's start by the picture of the product page (channel
 * "Pages", tab "Product").
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

	@Test
	public void productPictureOpensTheAlbumWithACounter() throws IOException {
		BaseActivity page = AppStart.openChannel("Pages");
		AppStart.tap(page.getWindow().getDecorView(), "Product");
		CommodityDetailPageView product = AppStart.waitForView(page, CommodityDetailPageView.class);
		// The picture gets its listener only after some delay, so the test waits for it before
		// clicking.
		assertTrue(AppStart.waitFor(() -> CommodityDetailPageView.getImageView(product).hasOnClickListeners(), 15000));
		CommodityDetailPageView.getImageView(product).performClick();
		AlbumActivity album = AppStart.next(page, AlbumActivity.class);

		TextView counter = (TextView) album.findViewById(R.id.number);
		Gallery gallery = (Gallery) album.findViewById(R.id.bigpic);
		assertEquals("1/3", counter.getText().toString());
		assertEquals(3, gallery.getAdapter().getCount());
		assertTrue(AlbumActivity.getNames(album)[1].endsWith("/img/g1b_big.jpg"));

		gallery.setSelection(1);
		// Selection changes post their callbacks, so the looper is idled before the counter is
		// read. For example, selecting index 1 shows 2/3.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/3", counter.getText().toString());
		// The vs_main flag is false away from the first picture and true again at index 0, as the
		// next checks confirm.
		assertFalse((Boolean) ReflectionHelpers.getField(album.vs_main, "touchable"));
		gallery.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1/3", counter.getText().toString());
		assertTrue((Boolean) ReflectionHelpers.getField(album.vs_main, "touchable"));

		// An entry without a picture still gets its page.
		gallery.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3/3", counter.getText().toString());
		assertNotNull(gallery.getSelectedView());
	}
}
