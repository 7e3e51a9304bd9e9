/*
 * Drives the login screen reached from the first-run dialog against the test content server,
 * through the AccountSteps and AppStart helpers, and checks what a login leaves in the "login"
 * preferences and in later request parameters. A good login finishes with RESULT_OK and stores a
 * token and the user name but no password. A wrong password keeps the screen open with the
 * server's message, and a blank one sends nothing.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiRequestParams;

/**
 * Logging in from the first-run dialog against the content server's user store.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void storedUserLogsInAndTheLoginIsSentAfterwards() throws Exception {
		main home = AppStart.launch();
		LoginActivity login = AccountSteps.login(home, "demo", "demo123");
		AccountSteps.finishes(login);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		SharedPreferences prefs = login.getSharedPreferences("login", 0);
		String token = prefs.getString("loginstr", "");
		assertFalse(token.isEmpty());
		assertEquals("demo", prefs.getString("username", null));
		assertEquals("", prefs.getString("password", null));
		// The stored token is what later requests carry: the parameters built for the activity
		// must contain it under EncryptUserInfo.
		assertTrue(ApiRequestParams.buildRequestParams(login).contains("&EncryptUserInfo=" + token));
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		main home = AppStart.launch();
		LoginActivity login = AccountSteps.login(home, "demo", "nope");
		assertTrue(AppStart.waitFor(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()), 15000));
		assertFalse(login.isFinishing());
		// A failed login must leave no token behind.
		assertEquals("", login.getSharedPreferences("login", 0).getString("loginstr", ""));
	}

	@Test
	public void emptyPasswordSendsNothing() throws Exception {
		main home = AppStart.launch();
		LoginActivity login = AccountSteps.login(home, "demo", "  ");
		// The condition is never true, so this is a fixed one-second pause that gives any request
		// time to answer before checking that no toast appeared. A password of only spaces counts
		// as empty.
		AppStart.waitFor(() -> false, 1000);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
	}
}
