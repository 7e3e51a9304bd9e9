/*
 * Static helpers that the account tests chain into flows. They find and press dialogs, tap rows,
 * type into fields and wait for the next activity through AppStart, which also drives the main
 * looper. The login and register flows start from the first-run dialog of home, so they need a
 * fresh launch with no stored login. Each returns the new activity right after pressing its submit
 * button, without waiting for the result. openManageAccount builds on openOptions and then goes
 * through the About dialog.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import org.robolectric.Shadows;

/**
 * Steps of the account and settings tests, each done through the app's own screens.
 */
final class AccountSteps {

	private AccountSteps() {
	}

	/** Waits for a shown alert dialog whose message contains text. */
	static AlertDialog dialog(String text) {
		// A one-element array lets the lambda store the match, since captured locals must be
		// effectively final.
		AlertDialog[] found = new AlertDialog[1];
		assertTrue("no dialog shows \"" + text + "\"", AppStart.waitFor(() -> (found[0] = AppStart.newestAlert(d -> {
			CharSequence message = Shadows.shadowOf(d).getMessage();
			return message != null && message.toString().contains(text);
		})) != null, 15000));
		return found[0];
	}

	/** Presses a button of a dialog and runs what it posts. */
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// With a zero timeout, waitFor idles the looper once for 100 ms, so posted work runs
		// before the caller continues.
		AppStart.waitFor(() -> true, 0);
	}

	/** Taps the row or cell showing text: its own click listener if it has one, else the list's. */
	static void click(View root, String text) {
		View view = AppStart.findText(root, text);
		assertTrue("no view shows \"" + text + "\"", view != null);
		View row = view;
		// Climbs to the child directly under an AdapterView, or to the top of the tree.
		// AppStart.tap instead stops at the first view that has a click listener.
		while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView))
			row = (View) row.getParent();
		if (row.hasOnClickListeners()) {
			row.performClick();
			AppStart.waitFor(() -> true, 0);
		} else {
			AppStart.tap(root, text);
		}
	}

	static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Waits until the activity finishes itself. */
	static void finishes(android.app.Activity activity) {
		assertTrue(activity.getClass().getSimpleName() + " did not finish", AppStart.waitFor(activity::isFinishing, 15000));
	}

	/** The first-run dialog of a start without a stored login. */
	static AlertDialog firstRunDialog(main home) {
		return dialog(home.getString(R.string.FirstStr));
	}

	/** Logs in from the first-run dialog. */
	static LoginActivity login(main home, String name, String password) {
		press(firstRunDialog(home), AlertDialog.BUTTON_POSITIVE);
		LoginActivity login = AppStart.next(home, LoginActivity.class);
		type(login, R.id.username, name);
		type(login, R.id.password, password);
		login.findViewById(R.id.login).performClick();
		return login;
	}

	/** Registers a new user from the first-run dialog and waits for the form to close. */
	static RegActivity register(main home, String name, String password) {
		press(firstRunDialog(home), AlertDialog.BUTTON_NEUTRAL);
		RegActivity reg = AppStart.next(home, RegActivity.class);
		type(reg, R.id.regname, name);
		type(reg, R.id.regpassword, password);
		type(reg, R.id.regphone, "13800000000");
		type(reg, R.id.regmail, name + "@example.com");
		reg.findViewById(R.id.reg).performClick();
		return reg;
	}

	/** Home footer "Settings" cell: the option list. */
	static OptionListActivity openOptions(main home) {
		click(home.getWindow().getDecorView(), home.getString(R.string.option));
		return AppStart.next(home, OptionListActivity.class);
	}

	/** Option list, About, then the dialog's account management button. */
	static ManageAccountActivity openManageAccount(main home) {
		OptionListActivity options = openOptions(home);
		click(options.getWindow().getDecorView(), home.getString(R.string.about));
		press(dialog(home.getString(R.string.currentaccount)), AlertDialog.BUTTON_POSITIVE);
		return AppStart.next(options, ManageAccountActivity.class);
	}
}
