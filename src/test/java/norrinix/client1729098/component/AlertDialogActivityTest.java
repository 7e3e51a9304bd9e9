/*
 * Starts AlertDialogActivity with a Message and a FinishAction extra and works its dialog through
 * Robolectric's shadows. The positive button's handling completes only after the main looper
 * idles, so each test idles before it reads the result code or the started activity.
 */
package norrinix.client1729098.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The server message dialog: confirming ends with the finish action as result code, or keeps the
 * dialog open for the go-home actions; back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogActivityTest {

	/**
	 * Builds and sets up the activity so that the dialog shows at once; finishAction decides what
	 * confirming does.
	 */
	private static AlertDialogActivity show(int finishAction) {
		Intent intent = new Intent().putExtra("Message", "Your session ended").putExtra("FinishAction", finishAction);
		return Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
	}

	@Test
	public void confirmEndsWithTheFinishAction() {
		AlertDialogActivity activity = show(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your session ended", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Action 2 comes back unchanged as the result code, and the activity finishes.
		assertEquals(2, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void goHomeActionOpensMainAndBackCloses() {
		// Action 7 takes the go-home path: confirming starts main and leaves this activity running
		// rather than finishing it.
		AlertDialogActivity activity = show(7);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("norrinix.client1729098.main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(activity.isFinishing());

		// A second activity, with action 1, shows that a back key-down on a non-cancelable dialog
		// still finishes the activity.
		AlertDialogActivity other = show(1);
		AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
		back.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
	}
}
