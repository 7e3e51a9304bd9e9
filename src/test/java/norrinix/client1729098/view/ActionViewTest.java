/*
 * Exercises the API forms of the Feedback channel against the local content server: the fields
 * ActionView builds, the dependent city spinner, sending, the file and photo pickers, and the
 * send-a-message page. Tests open the channel through CListViewTest and find fields by their item
 * key through ActionView.getFields. Activities started for result are read from the page's shadow,
 * and what reached the server is read through formPosts.
 */
package norrinix.client1729098.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import contentserver.ContentServer;
import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.FileListActivity;
import norrinix.client1729098.ImageViewDialogActivity;
import norrinix.client1729098.R;

import unnamed.ActionField;
import unnamed.ActionItem;
import unnamed.ActionItem3;
import unnamed.SendModelLayout;

/**
 * The API forms of channel "Feedback": form 301 (every field kind, Send to 304 which needs a
 * name) and the send-a-message page 303 (tab "Share a photo", sending Content to 305, which needs
 * it and loads itself).
 */
@RunWith(RobolectricTestRunner.class)
public class ActionViewTest {

	/**
	 * AppStart.server brings the content server back, so a test that stopped it does not break the
	 * tests after it.
	 */
	@After
	public void serverBackUp() throws IOException {
		AppStart.server();
	}

	/** Opens the channel from the app's start; its launch is dropped from the started activities. */
	private static BaseActivity openFeedback() throws IOException {
		BaseActivity page = CListViewTest.openChannel("Feedback");
		// Draining the for-result queue removes the channel's own launch, so started later returns
		// only what the test's own action opened.
		while (shadowOf(page).getNextStartedActivityForResult() != null)
			;
		return page;
	}

	private static BaseActivity openForm() throws IOException {
		BaseActivity page = openFeedback();
		// The form counts as ready once its name label shows.
		CListViewTest.waitForText(page, "Your name");
		return page;
	}

	private static ActionView form(Activity page) {
		return CListViewTest.find(page.getWindow().getDecorView(), ActionView.class);
	}

	/**
	 * Returns the input view of the field whose item key matches, and throws an AssertionError
	 * naming the key when none does, instead of returning null.
	 */
	private static View field(BaseActivity page, String key) {
		for (Object o : ActionView.getFields(form(page)))
			if (((ActionField) o).item.key.equals(key))
				return ((ActionField) o).view;
		throw new AssertionError("no field " + key);
	}

	private static void click(BaseActivity page, String text) {
		CListViewTest.click(page.getWindow().getDecorView(), text);
	}

	/** Waits for the alert showing this title or message. */
	private static AlertDialog dialog(String text) {
		// A one-element array lets the lambda hand back the dialog it found; the last showing
		// match wins, and after 15 seconds the assert fails with the text as its message.
		AlertDialog[] found = new AlertDialog[1];
		assertTrue(text, AppStart.waitFor(() -> {
			for (android.app.Dialog d : ShadowDialog.getShownDialogs())
				if (d instanceof AlertDialog && d.isShowing() && (text.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))
						|| text.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))))
					found[0] = (AlertDialog) d;
			return found[0] != null;
		}, 15000));
		return found[0];
	}

	private static IntentForResult started(Activity from) {
		IntentForResult[] started = new IntentForResult[1];
		// Each poll takes an entry off the shadow's queue, so successive calls return successive
		// started activities.
		assertTrue(AppStart.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null, 15000));
		return started[0];
	}

	private static String title(Activity page) {
		return ((BaseActivity) page).txt_title.getText().toString();
	}

	/**
	 * Waits until the server holds more posts than before and returns the newest; an IOException
	 * while asking counts as not yet. Callers must read before ahead of the click that sends.
	 */
	private static ContentServer.FormPost nextPost(int before) throws IOException {
		assertTrue(AppStart.waitFor(() -> {
			try {
				return AppStart.server().formPosts().size() > before;
			} catch (IOException e) {
				return false;
			}
		}, 15000));
		List<ContentServer.FormPost> posts = AppStart.server().formPosts();
		return posts.get(posts.size() - 1);
	}

	@Test
	public void theFormShowsEveryFieldKind() throws IOException {
		BaseActivity page = openForm();
		for (String text : new String[] {"Province", "City", "Topics", "Lists", "Reply by", "Phone", "Photo",
				"Take a photo", "Choose a picture", "File", "Choose a file", "Send"})
			assertNotNull(text, AppStart.findText(page.getWindow().getDecorView(), text));
		assertEquals("Feedback", title(page));
		// The province spinner holds two entries, which the next test relies on when it selects
		// index 1.
		assertEquals(2, ((Spinner) field(page, "province")).getAdapter().getCount());
		// With no picture or file chosen, the image delete button and the file info stay hidden.
		assertEquals(View.GONE, ActionView.getImageHolder(form(page)).deleteButton.getVisibility());
		assertEquals(View.GONE, ActionView.getFileInfoView(form(page)).getVisibility());

		// The banner field opens its picture full screen in ImageViewDialogActivity, with the
		// image URL as SourceID.
		field(page, "banner").performClick();
		Intent image = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
		assertTrue(image.getStringExtra("SourceID").endsWith("/img/banner_320x80.png"));
	}

	@Test
	public void choosingAProvinceRefillsTheCities() throws IOException {
		BaseActivity page = openForm();
		Spinner city = (Spinner) field(page, "city");
		Object first = city.getAdapter();
		// The city spinner may still be replaced by its first load. This wait, up to 3 seconds and
		// not asserted, keeps a late first load from overwriting the cities of the chosen
		// province.
		AppStart.waitFor(() -> city.getAdapter() != first, 3000);
		((Spinner) field(page, "province")).setSelection(1);
		// Selecting the second province reloads the cities, which become Guangzhou and Shenzhen.
		assertTrue(AppStart.waitFor(() -> city.getAdapter().getCount() == 2, 15000));
		assertEquals("Guangzhou", city.getAdapter().getItem(0));
		assertEquals("Shenzhen", city.getAdapter().getItem(1));
	}

	@Test
	public void sendingTheFieldsOpensTheReplyForResult() throws IOException {
		BaseActivity page = openForm();
		((EditText) field(page, "name")).setText("Ann");
		click(page, "Send");
		IntentForResult next = started(page);
		// The reply starts for result with request code 60234, the same code the later tests
		// expect from both the form and the message page.
		assertEquals(60234, next.requestCode);
		ActionItem3 reply = (ActionItem3) next.intent.getSerializableExtra("ApiFormShowList");
		assertEquals("Thank you", reply.title);
		// Building a BaseActivity from that intent alone is enough to show the Thank you page.
		BaseActivity thanks = Robolectric.buildActivity(BaseActivity.class, next.intent).setup().get();
		assertEquals("Thank you", title(thanks));
	}

	@Test
	public void anEmptyRequiredFieldShowsTheServersMessage() throws IOException {
		BaseActivity page = openForm();
		// With name empty, the server's refusal text appears as a dialog and no reply page starts.
		click(page, "Send");
		dialog("name is required");
		assertNull(shadowOf(page).getNextStartedActivityForResult());
	}

	@Test
	public void theReplysResultCodesActOnTheForm() throws IOException {
		BaseActivity page = openForm();
		((EditText) field(page, "name")).setText("Ann");
		click(page, "Send");
		IntentForResult next = started(page);
		// Result 2 leaves the form open; result 6 finishes it and passes result code 2 on to its
		// own caller.
		shadowOf(page).receiveResult(next.intent, 2, null);
		assertFalse(page.isFinishing());
		shadowOf(page).receiveResult(next.intent, 6, null);
		assertTrue(page.isFinishing());
		assertEquals(2, shadowOf(page).getResultCode());
	}

	@Test
	public void checkBoxGroupsAndAFileArePostedAsMultipart() throws IOException {
		BaseActivity page = openForm();
		((EditText) field(page, "name")).setText("Ann");
		// Ticking Other, Lists, Shop and Phone and then unticking Shop gives topics 12,1, and
		// reply phone, in the post below: each checked value is followed by a comma.
		for (String box : new String[] {"Other", "Lists", "Shop", "Phone"})
			((CheckBox) AppStart.findText(page.getWindow().getDecorView(), box)).performClick();
		((CheckBox) AppStart.findText(page.getWindow().getDecorView(), "Shop")).performClick();

		click(page, "Choose a file");
		IntentForResult chooser = started(page);
		// Choose a file starts FileListActivity for result with request code 3; the test answers
		// with a file URI, as the picker would.
		assertEquals(3, chooser.requestCode);
		assertEquals(FileListActivity.class.getName(), chooser.intent.getComponent().getClassName());
		File notes = new File(page.getCacheDir(), "notes.txt");
		// The file exists with its content before the result arrives, and the post later carries
		// exactly these bytes.
		Files.write(notes.toPath(), "see attached".getBytes(StandardCharsets.UTF_8));
		shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
		// Once a file is chosen, the choose button hides and the file name shows in its place.
		assertEquals(View.GONE, ActionView.getFileButton(form(page)).getVisibility());
		assertNotNull(AppStart.findText(page.getWindow().getDecorView(), "notes.txt"));

		int before = AppStart.server().formPosts().size();
		click(page, "Send");
		ContentServer.FormPost post = nextPost(before);
		assertEquals("Ann", post.fields.get("name"));
		assertEquals("12,1,", post.fields.get("topics"));
		assertEquals("phone,", post.fields.get("reply"));
		assertEquals("bj", post.fields.get("province"));
		// Besides the form fields, the post carries ActionID 304, the form's send target.
		assertEquals("304", post.fields.get("ActionID"));
		assertEquals(1, post.files.size());
		assertEquals("attachment", post.files.get(0).fieldName);
		assertEquals("notes.txt", post.files.get(0).fileName);
		assertEquals("see attached", new String(post.files.get(0).content, StandardCharsets.UTF_8));
		IntentForResult next = started(page);
		assertEquals(60234, next.requestCode);
		assertEquals("Thank you", ((ActionItem3) next.intent.getSerializableExtra("ApiFormShowList")).title);
	}

	@Test
	public void aResetFileIsNotSent() throws IOException {
		BaseActivity page = openForm();
		click(page, "Choose a file");
		IntentForResult chooser = started(page);
		// x.txt is never written; the delete button resets the choice before anything would read
		// it.
		shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(page.getCacheDir(), "x.txt"))));
		click(page, page.getString(R.string.delete));
		assertEquals(View.VISIBLE, ActionView.getFileButton(form(page)).getVisibility());
		assertEquals(View.GONE, ActionView.getFileInfoView(form(page)).getVisibility());
		((EditText) field(page, "name")).setText("Ann");
		click(page, "Send");
		assertEquals(60234, started(page).requestCode);
		// After the reset the form holds no upload files, yet sending still opens the reply.
		assertEquals(0, ActionView.getUploadFiles(form(page)).length);
	}

	/** The media store as far as a camera intent needs it: the scanned file keeps its file URI. */
	public static final class MediaStoreProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * Answers any method by turning the path in arg into a file URI under EXTRA_STREAM; the
		 * other operations return null or zero.
		 */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void aPhotoIsTakenPickedRemovedAndUploaded() throws IOException {
		// Mounted external storage and a provider under the media authority let the camera path
		// create its output file and resolve it to a file URI.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		BaseActivity page = openForm();
		View delete = ActionView.getImageHolder(form(page)).deleteButton;

		click(page, "Take a photo");
		IntentForResult camera = started(page);
		// The pickers use request codes 1 for the camera, 2 for the gallery and 3 for the file
		// chooser.
		assertEquals(1, camera.requestCode);
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
		Uri output = camera.intent.getParcelableExtra("output");
		// The test plays the camera: it writes bytes to the output URI the form passed and returns
		// RESULT_OK with no data, since the photo is already at that path.
		Files.write(new File(output.getPath()).toPath(), new byte[] {1, 2, 3});
		shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, delete.getVisibility());
		// Deleting the photo hides the button and empties the upload files, so only the later
		// gallery picture is posted.
		delete.performClick();
		assertEquals(View.GONE, delete.getVisibility());
		assertEquals(0, ActionView.getUploadFiles(form(page)).length);

		click(page, "Choose a picture");
		IntentForResult gallery = started(page);
		assertEquals(2, gallery.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
		File picture = new File(page.getCacheDir(), "beach.png");
		Files.write(picture.toPath(), new byte[] {4, 5, 6, 7});
		shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		assertEquals(View.VISIBLE, delete.getVisibility());

		((EditText) field(page, "name")).setText("Ann");
		int before = AppStart.server().formPosts().size();
		click(page, "Send");
		ContentServer.FormPost post = nextPost(before);
		// The posted part keeps the picked file's name and its exact bytes, with type image/png.
		assertEquals("photo", post.files.get(0).fieldName);
		assertEquals("beach.png", post.files.get(0).fileName);
		assertEquals("image/png", post.files.get(0).contentType);
		assertArrayEquals(new byte[] {4, 5, 6, 7}, post.files.get(0).content);
	}

	/**
	 * Taps the Share a photo tab and waits for SendModelLayout; it does not wait for the form's
	 * name label.
	 */
	private static SendModelLayout openSendPage(BaseActivity page) {
		CListViewTest.click(page.getWindow().getDecorView(), "Share a photo");
		return CListViewTest.waitForView(page, SendModelLayout.class);
	}

	@Test
	public void aMessageIsCountedCutAndSent() throws IOException {
		BaseActivity page = openFeedback();
		SendModelLayout send = openSendPage(page);
		send.textInput.setText("Hello there");
		assertEquals("11/140", send.counterView.getText().toString());
		// A 150-character string is cut to the 140 limit, and the counter turns opaque red
		// (0xFFFF0000).
		send.textInput.setText(new String(new char[150]).replace('\0', 'a'));
		assertEquals(140, send.textInput.getText().length());
		assertEquals(0xFFFF0000, send.counterView.getCurrentTextColor());

		send.textInput.setText("Hello there");
		send.sendButton.performClick();
		IntentForResult next = started(page);
		assertEquals(60234, next.requestCode);
		ActionItem item = (ActionItem) next.intent.getSerializableExtra("ActionItem");
		assertEquals(305, item.actionId);
		// The text reaches action 305 as a Content parameter, percent-encoded with %20 for the
		// space, unlike the module search, which uses a plus.
		assertEquals("&Content=Hello%20there", item.actionParam);
		BaseActivity shared = Robolectric.buildActivity(BaseActivity.class, next.intent).setup().get();
		// The Shared title appears only after the page has loaded itself from the server, hence
		// the wait.
		assertTrue(AppStart.waitFor(() -> "Shared".equals(title(shared)), 15000));
	}

	@Test
	public void aFailedLoadOffersItsActionsRetryAndClose() throws IOException {
		BaseActivity page = openFeedback();
		// An empty message still starts page 305; the server refuses it, and the loading page
		// lists the reply's actions, Retry and Close.
		openSendPage(page).sendButton.performClick();
		BaseActivity next = Robolectric.buildActivity(BaseActivity.class, started(page).intent).setup().get();
		AlertDialog dialog = dialog("Content is required");
		assertArrayEquals(new CharSequence[] {"Retry", "Close"}, shadowOf(dialog).getItems());

		shadowOf(dialog).clickOnItem(0);
		// Retry fails again and shows a new dialog with the same message; the old one is dismissed
		// first so that the wait cannot return it.
		dialog.dismiss();
		AlertDialog again = dialog("Content is required");
		shadowOf(again).clickOnItem(1);
		assertTrue(next.isFinishing());
	}

	@Test
	public void aNetworkErrorOffersRetryAndClose() throws IOException {
		BaseActivity page = openFeedback();
		SendModelLayout send = openSendPage(page);
		send.textInput.setText("Hi");
		// With the server stopped before the click, the load fails and the dialog shows the
		// errorstring4 text.
		CListViewTest.stopServer();
		send.sendButton.performClick();
		BaseActivity next = Robolectric.buildActivity(BaseActivity.class, started(page).intent).setup().get();
		AlertDialog dialog = dialog(page.getString(R.string.errorstring4));

		// The server is back before the positive button is pressed, so the retry loads the Shared
		// page and the page stays open.
		AppStart.server();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppStart.waitFor(() -> "Shared".equals(title(next)), 15000));
		assertFalse(next.isFinishing());
	}
}
