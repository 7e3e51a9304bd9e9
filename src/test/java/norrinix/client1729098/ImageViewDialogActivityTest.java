/*
 * Opens the preview by clicking a picture in the News channel's Microblog tab and checks both ways
 * out. The enter button passes the same SourceID on to ImageViewerActivity and finishes; any touch
 * only finishes.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * The picture preview, opened from the app's start by a tweet picture of channel "News", tab
 * "Microblog".
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewDialogActivityTest {

	/**
	 * Depth-first search that returns the first view with id Picture that is shown and has a click
	 * listener, or null if there is none.
	 */
	private static View picture(View root) {
		if (root.getId() == R.id.Picture && root.isShown() && root.hasOnClickListeners())
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = picture(((ViewGroup) root).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	private static ImageViewDialogActivity openPreview() throws IOException {
		BaseActivity page = AppStart.openChannel("News");
		AppStart.tap(page.getWindow().getDecorView(), "Microblog");
		View[] found = new View[1];
		// The tweets load in the background, so the view tree is searched again until a picture
		// appears or 15 s pass; the one-element array lets the lambda hand the found view out.
		assertTrue(AppStart.waitFor(() -> (found[0] = picture(page.getWindow().getDecorView())) != null, 15000));
		found[0].performClick();
		return AppStart.next(page, ImageViewDialogActivity.class);
	}

	@Test
	public void enterOpensTheFullViewer() throws IOException {
		ImageViewDialogActivity preview = openPreview();
		String source = ImageViewDialogActivity.getSourceId(preview);
		// The source is read from the preview and must name a .jpg picture.
		assertTrue(source.endsWith(".jpg"));
		preview.findViewById(R.id.enter).performClick();
		Intent viewer = shadowOf(preview).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(source, viewer.getStringExtra("SourceID"));
		assertTrue(preview.isFinishing());
	}

	@Test
	public void aTouchClosesThePreview() throws IOException {
		ImageViewDialogActivity preview = openPreview();
		preview.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(preview.isFinishing());
	}
}
