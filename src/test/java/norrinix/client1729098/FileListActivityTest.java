/*
 * Walks the file picker from the Feedback form's "Choose a file" button down into a temporary
 * directory, back up with the prev row and into it again. It then picks a file and hands the
 * returned Uri to the form. The tall screen qualifier keeps more rows laid out, but the open
 * helper still scrolls each row into view, because rows are tapped by their visible text.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The file picker, opened from the app's start by the "Choose a file" button of the form in
 * channel "Feedback".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FileListActivityTest {

	/** Scrolls the row of path into view and taps it. */
	private static void open(FileListActivity list, String path) {
		// getItems holds full paths while the rows show only the name, so the index is found by
		// path and the tap is made by name.
		int index = FileListActivity.getItems(list).indexOf(path);
		// Fails with the path as message if it is not listed; index 0 is never accepted.
		assertTrue(path, index > 0);
		list.listView.setSelection(index);
		// Runs the pending layout so the selected row exists as a view before it is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		AppStart.tap(list.getWindow().getDecorView(), new File(path).getName());
	}

	@Test
	public void browsesToAFileAndReturnsItToTheForm() throws IOException {
		File dir = Files.createTempDirectory("picker").toFile();
		File file = new File(dir, "notes.txt");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write("hello".getBytes());
		}
		BaseActivity form = AppStart.openChannel("Feedback");
		AppStart.tap(form.getWindow().getDecorView(), "Choose a file");
		ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
		// The form waits for the picker's result under request code 3.
		assertEquals(3, started.requestCode);
		FileListActivity list = AppStart.next(form, FileListActivity.class);
		assertEquals("/", list.txt_title.getText().toString());

		open(list, dir.getParentFile().getPath());
		open(list, dir.getPath());
		assertEquals(dir.getPath(), list.txt_title.getText().toString());
		// The directory holds only notes.txt, so the listing is that file plus one more row.
		assertEquals(2, list.listView.getCount());
		assertTrue(AppStart.findText(list.getWindow().getDecorView(), "notes.txt") != null);

		AppStart.tap(list.getWindow().getDecorView(), list.getString(R.string.prev));
		assertEquals(dir.getParent(), list.txt_title.getText().toString());
		open(list, dir.getPath());

		AppStart.tap(list.getWindow().getDecorView(), "notes.txt");
		// A negative answer to the confirm dialog leaves the picker open; only the positive one
		// finishes it with the file's Uri.
		AppStart.press(AppStart.dialog(list.getString(R.string.warnstring4), null), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(list.isFinishing());
		AppStart.tap(list.getWindow().getDecorView(), "notes.txt");
		AppStart.press(AppStart.dialog(list.getString(R.string.warnstring4), null), DialogInterface.BUTTON_POSITIVE);
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		assertEquals(Uri.fromFile(file), shadowOf(list).getResultIntent().getData());

		// Passes the picker's result to the form by hand, because the test built the two
		// activities separately.
		shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
		assertTrue(AppStart.findText(form.getWindow().getDecorView(), "notes.txt") != null);
	}
}
