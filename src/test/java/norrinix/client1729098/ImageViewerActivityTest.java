/*
 * Opens the viewer from the Web channel's Pictures tab and checks the loaded picture URL, the
 * control strip and its items, and saving with and without external storage. Saving reports
 * through two toasts, and the second one carries the saved file's path.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import unnamed.AppLog;

/**
 * The image viewer, opened from the app's start: channel "Web", tab "Pictures" (type 11, source 1).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

	private static ImageViewerActivity openPictures() throws IOException {
		BaseActivity page = AppStart.openChannel("Web");
		AppStart.tap(page.getWindow().getDecorView(), "Pictures");
		return AppStart.next(page, ImageViewerActivity.class);
	}

	@Test
	public void picturesTabShowsThePictureSizedToTheScreen() throws IOException {
		ImageViewerActivity viewer = openPictures();
		// The tab's source 1 arrives as the viewer's url.
		assertEquals("1", ImageViewerActivity.getUrl(viewer));
		WebView web = (WebView) viewer.findViewById(R.id.imagewebview);
		// The expected URL is built by the same AppLog helper from the screen width in pixels, so
		// the picture is sized to the screen.
		assertEquals(AppLog.buildImageUrl(viewer, "1", viewer.getResources().getDisplayMetrics().widthPixels),
				shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getBuiltInZoomControls());
	}

	@Test
	public void controlsGoHomeSaveThePictureAndClose() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ImageViewerActivity viewer = openPictures();
		GridView strip = (GridView) viewer.findViewById(R.id.controls);
		// The strip starts hidden; the control button shows it and any touch on the picture hides
		// it again.
		assertFalse(strip.isShown());
		viewer.findViewById(R.id.controlbutton).performClick();
		assertTrue(strip.isShown());
		viewer.findViewById(R.id.imagewebview).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(strip.isShown());

		// Strip item 0 goes home by starting main with FLAG_ACTIVITY_CLEAR_TOP, so the activities
		// above it close.
		strip.getAdapter().getView(0, null, strip).performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		strip.getAdapter().getView(1, null, strip).performClick();
		// Item 1 first shows ready2save and then saves in the background; the test waits up to 15
		// s for the message that begins with messagestring3.
		assertEquals(viewer.getString(R.string.ready2save), ShadowToast.getTextOfLatestToast());
		assertTrue(AppStart.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast())
				.startsWith(viewer.getString(R.string.messagestring3)), 15000));
		// The path follows messagestring3 and one separator character, which is why 1 is added
		// when cutting.
		File saved = new File(ShadowToast.getTextOfLatestToast().substring(viewer.getString(R.string.messagestring3).length() + 1));
		assertTrue(saved.length() > 0);
		// The file lands directly in the public Downloads directory.
		assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());

		viewer.findViewById(R.id.close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void withoutStorageNothingIsSaved() throws IOException {
		// With storage removed, the save item shows errorstring8 instead of saving.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ImageViewerActivity viewer = openPictures();
		GridView strip = (GridView) viewer.findViewById(R.id.controls);
		strip.getAdapter().getView(1, null, strip).performClick();
		AppStart.waitFor(() -> false, 500);
		assertEquals(viewer.getString(R.string.errorstring8), ShadowToast.getTextOfLatestToast());
	}
}
