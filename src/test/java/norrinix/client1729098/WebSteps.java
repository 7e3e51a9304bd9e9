package norrinix.client1729098;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/**
 * Steps of the content-page, viewer and picker tests: open a channel from the start, tap a text,
 * wait for a view or a dialog.
 */
public final class WebSteps {

	private WebSteps() {
	}

	/** Opens a channel of the home screen's channels (not the footer); its first tab is shown. */
	public static BaseActivity openChannel(String title) throws IOException {
		main home = AppStart.launch();
		AppStart.tap(main.getGridView(home).isShown() ? main.getGridView(home) : main.getListView(home), title);
		return AppStart.next(home, BaseActivity.class);
	}

	/** Clicks the view showing text, or its nearest ancestor that listens for clicks. */
	public static void click(Activity activity, String text) {
		View root = activity.getWindow().getDecorView();
		View view = AppStart.findText(root, text);
		if (view == null)
			throw new AssertionError("no view shows \"" + text + "\"");
		View target = view;
		while (!target.hasOnClickListeners() && target.getParent() instanceof View
				&& !(target.getParent() instanceof android.widget.AdapterView))
			target = (View) target.getParent();
		if (target.hasOnClickListeners())
			target.performClick();
		else
			AppStart.tap(root, text);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static <T> T find(View root, Class<T> type) {
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	public static <T> T waitForView(Activity activity, Class<T> type) {
		Object[] found = new Object[1];
		if (!AppStart.waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), type)) != null, 15000))
			throw new AssertionError("no " + type.getSimpleName());
		return type.cast(found[0]);
	}

	/** Waits for a shown alert whose title or message is text (other than the one given). */
	public static AlertDialog dialog(String text, AlertDialog other) {
		AlertDialog[] found = new AlertDialog[1];
		AppStart.waitFor(() -> (found[0] = shown(text, other)) != null, 15000);
		assertNotNull("no dialog " + text, found[0]);
		return found[0];
	}

	private static AlertDialog shown(String text, AlertDialog other) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			Dialog d = dialogs.get(i);
			if (d instanceof AlertDialog && d != other && d.isShowing()
					&& (text.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))
							|| text.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))))
				return (AlertDialog) d;
		}
		return null;
	}

	public static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
