/*
 * Tests the account menu using users registered fresh for each test, so the server's demo account
 * is never altered. Each test registers and logs in a unique user, then opens the menu and clicks
 * an entry by its label. It fills the form of the screen that entry starts, confirms, and waits
 * for the server's toast. Successful changes finish the form and update the "login" preferences;
 * wrong passwords leave the form open and the stored values as they were.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import contentserver.ContentServer;
import unnamed.ApiRequestParams;

/**
 * Account management: change user name, change password (checked by the server), switch account.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageAccountActivityTest {

	/** Registers a fresh user (so the server's demo user stays as it is) and opens the menu. */
	private static ManageAccountActivity newUser(main home, String name, String password) {
		AccountSteps.finishes(AccountSteps.register(home, name, password));
		return AccountSteps.openManageAccount(home);
	}

	/**
	 * Waits up to 15 seconds for the newest toast to read exactly text; an earlier toast with
	 * other text does not count.
	 */
	private static boolean toast(String text) {
		return AppStart.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
	}

	@Test
	public void changeUserName() throws Exception {
		main home = AppStart.launch();
		// nanoTime keeps the name unique across tests and runs, since the server refuses a name it
		// already has.
		String name = "cn" + System.nanoTime();
		ManageAccountActivity manage = newUser(home, name, "pw1");
		// Kept to show that the rename yields a new token in ApiRequestParams.loginInfo.
		String oldLogin = ApiRequestParams.loginInfo;
		AccountSteps.click(manage.getWindow().getDecorView(), home.getString(R.string.changeusername));
		ChangeUsernameActivity change = AppStart.next(manage, ChangeUsernameActivity.class);
		AccountSteps.type(change, R.id.cpwd, "pw1");
		AccountSteps.type(change, R.id.newname, name + "x");
		change.findViewById(R.id.mnameconfirm).performClick();
		AccountSteps.finishes(change);
		assertTrue(toast("User name changed to " + name + "x"));
		SharedPreferences prefs = home.getSharedPreferences("login", 0);
		assertEquals(name + "x", prefs.getString("username", ""));
		// After the rename, the stored token and the one used for requests must agree, and both
		// must differ from the one before.
		assertEquals(prefs.getString("loginstr", ""), ApiRequestParams.loginInfo);
		assertNotEquals(oldLogin, ApiRequestParams.loginInfo);
		// The password goes in the request body, not in the address.
		ContentServer.FormPost sent = null;
		// Scans every form post the server recorded and keeps the last one whose path names
		// UserNameEdit.
		for (ContentServer.FormPost post : AppStart.server().formPosts())
			if (post.path.contains("UserNameEdit"))
				sent = post;
		assertEquals("pw1", sent.fields.get("PassWord"));
	}

	@Test
	public void changeUserNameWithWrongPassword() throws Exception {
		main home = AppStart.launch();
		String name = "cw" + System.nanoTime();
		ManageAccountActivity manage = newUser(home, name, "pw1");
		AccountSteps.click(manage.getWindow().getDecorView(), home.getString(R.string.changeusername));
		ChangeUsernameActivity change = AppStart.next(manage, ChangeUsernameActivity.class);
		AccountSteps.type(change, R.id.cpwd, "bad");
		AccountSteps.type(change, R.id.newname, name + "x");
		change.findViewById(R.id.mnameconfirm).performClick();
		assertTrue(toast("The password is wrong"));
		assertFalse(change.isFinishing());
		assertEquals(name, home.getSharedPreferences("login", 0).getString("username", ""));
	}

	@Test
	public void changePasswordThenSwitchAccountWithIt() throws Exception {
		main home = AppStart.launch();
		String name = "cp" + System.nanoTime();
		ManageAccountActivity manage = newUser(home, name, "pw1");
		AccountSteps.click(manage.getWindow().getDecorView(), home.getString(R.string.password));
		ChangePasswordActivity change = AppStart.next(manage, ChangePasswordActivity.class);
		AccountSteps.type(change, R.id.oldpwd, "pw1");
		AccountSteps.type(change, R.id.newpwd, "pw2");
		change.findViewById(R.id.mpwdconfirm).performClick();
		AccountSteps.finishes(change);
		assertTrue(toast("Password changed"));
		// The default "-" makes a missing key fail this check, so the assertion proves the stored
		// password was set to empty rather than absent.
		assertEquals("", home.getSharedPreferences("login", 0).getString("password", "-"));

		// Switching account then logs in with the new password, which shows the server took the
		// change.
		AccountSteps.click(manage.getWindow().getDecorView(), home.getString(R.string.changeaccount));
		LoginActivity login = AppStart.next(manage, LoginActivity.class);
		AccountSteps.type(login, R.id.username, name);
		AccountSteps.type(login, R.id.password, "pw2");
		login.findViewById(R.id.login).performClick();
		AccountSteps.finishes(login);
		assertEquals(name, home.getSharedPreferences("login", 0).getString("username", ""));
	}

	@Test
	public void changePasswordWithWrongOldPassword() throws Exception {
		main home = AppStart.launch();
		ManageAccountActivity manage = newUser(home, "cq" + System.nanoTime(), "pw1");
		AccountSteps.click(manage.getWindow().getDecorView(), home.getString(R.string.password));
		ChangePasswordActivity change = AppStart.next(manage, ChangePasswordActivity.class);
		AccountSteps.type(change, R.id.oldpwd, "bad");
		AccountSteps.type(change, R.id.newpwd, "pw2");
		change.findViewById(R.id.mpwdconfirm).performClick();
		assertTrue(toast("The old password is wrong"));
		assertFalse(change.isFinishing());
		// A refused change keeps the original password in the preferences.
		assertEquals("pw1", home.getSharedPreferences("login", 0).getString("password", ""));
	}
}
