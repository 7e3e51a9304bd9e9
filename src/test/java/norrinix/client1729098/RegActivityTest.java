/*
 * Tests the three ways to a new account from the first-run dialog. Manual registration with a
 * unique name finishes with RESULT_OK and stores the name, password and token; ApiRequestParams
 * uses the same token. A taken name leaves the form open with the server's message. Automatic
 * registration, on the dialog's negative button, generates a name starting with "user" and shows
 * it with its password in a dialog.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiRequestParams;

/**
 * Manual and automatic registration from the first-run dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {

	@Test
	public void manualRegistrationLogsTheNewUserIn() throws Exception {
		main home = AppStart.launch();
		// nanoTime keeps the name free on the server; demo is already taken, as the second test
		// shows.
		String name = "reg" + System.nanoTime();
		RegActivity reg = AccountSteps.register(home, name, "pw1");
		AccountSteps.finishes(reg);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		SharedPreferences prefs = reg.getSharedPreferences("login", 0);
		assertEquals(name, prefs.getString("username", ""));
		// Unlike a login, registration keeps the password in the preferences.
		assertEquals("pw1", prefs.getString("password", ""));
		assertFalse(prefs.getString("loginstr", "").isEmpty());
		assertEquals(prefs.getString("loginstr", ""), ApiRequestParams.loginInfo);
	}

	@Test
	public void takenNameShowsTheServersMessage() throws Exception {
		main home = AppStart.launch();
		RegActivity reg = AccountSteps.register(home, "demo", "pw1");
		assertTrue(AppStart.waitFor(() -> "The user name demo is taken".equals(ShadowToast.getTextOfLatestToast()), 15000));
		assertFalse(reg.isFinishing());
	}

	@Test
	public void autoRegistrationShowsTheGeneratedAccount() throws Exception {
		main home = AppStart.launch();
		AccountSteps.press(AccountSteps.firstRunDialog(home), AlertDialog.BUTTON_NEGATIVE);
		AlertDialog shown = AccountSteps.dialog(home.getString(R.string.messagestring5));
		SharedPreferences prefs = home.getSharedPreferences("login", 0);
		String name = prefs.getString("username", "");
		assertTrue(name.startsWith("user"));
		String message = shadowOf(shown).getMessage().toString();
		assertTrue(message, message.contains(name) && message.contains(prefs.getString("password", "-")));
		assertEquals(prefs.getString("loginstr", ""), ApiRequestParams.loginInfo);
		// The static flag on main records that the automatic registration happened.
		assertTrue(main.registered);
	}
}
