/*
 * Drives the user-info screen reached from account management in two ways: with a user logged in
 * through AccountSteps, or with the first-run dialog dismissed and nobody logged in. Each test
 * launches main afresh and then checks the screen's text and the dialog its one button opens. It
 * also checks what logging out or registering leaves in shared preferences and in the static
 * ApiRequestParams.loginInfo.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiRequestParams;

/**
 * The user-info screen (account management, "User information"): the account, log out, and the
 * login / register / auto-register choices when nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

	/**
	 * Opens account management from home, taps the entry labelled with the userinfo string, and
	 * returns the UserInfoActivity that the tap started.
	 */
	private static UserInfoActivity openUserInfo(main home) {
		ManageAccountActivity manage = AccountSteps.openManageAccount(home);
		AccountSteps.click(manage.getWindow().getDecorView(), home.getString(R.string.userinfo));
		return AppStart.next(manage, UserInfoActivity.class);
	}

	@Test
	public void showsTheAccountAndLogsOut() throws Exception {
		main home = AppStart.launch();
		AccountSteps.finishes(AccountSteps.login(home, "demo", "demo123"));
		// The package's default preferences file is seeded with a token and the haveSend flag so
		// that logging out can be shown to clear both.
		SharedPreferences settings = home.getSharedPreferences("norrinix.client1729098_preferences", 0);
		settings.edit().putString("TSID", "token1").putBoolean("haveSend", true).commit();
		UserInfoActivity info = openUserInfo(home);
		// The label joins the currentuser string, a full-width colon and the login name.
		assertEquals(home.getString(R.string.currentuser) + "：demo", ((TextView) info.findViewById(R.id.cusertxt)).getText().toString());

		info.findViewById(R.id.userlogout).performClick();
		// Only the positive button of the warnstring8 confirmation logs out; it finishes the
		// screen with result code 1 and empties the login string, the user name, loginInfo and the
		// token.
		AccountSteps.press(AccountSteps.dialog(home.getString(R.string.warnstring8)), AlertDialog.BUTTON_POSITIVE);
		assertTrue(info.isFinishing());
		assertEquals(1, shadowOf(info).getResultCode());
		SharedPreferences login = home.getSharedPreferences("login", 0);
		assertEquals("", login.getString("loginstr", "-"));
		assertEquals("", login.getString("username", "-"));
		assertEquals("", ApiRequestParams.loginInfo);
		assertEquals("", settings.getString("TSID", "-"));
		assertFalse(settings.getBoolean("haveSend", true));
	}

	@Test
	public void withoutLoginOffersLoginAndRegistration() throws Exception {
		main home = AppStart.launch();
		AccountSteps.firstRunDialog(home).dismiss();
		UserInfoActivity info = openUserInfo(home);
		// Without a login, the same button carries the reg string and opens the FirstStr choice
		// dialog instead of logging out.
		TextView button = (TextView) info.findViewById(R.id.userlogout);
		assertEquals(home.getString(R.string.reg), button.getText().toString());

		button.performClick();
		// The neutral choice starts RegActivity and also finishes the info screen.
		AccountSteps.press(AccountSteps.dialog(home.getString(R.string.FirstStr)), AlertDialog.BUTTON_NEUTRAL);
		AppStart.next(info, RegActivity.class);
		assertTrue(info.isFinishing());
	}

	@Test
	public void autoRegistrationFromUserInfo() throws Exception {
		main home = AppStart.launch();
		AccountSteps.firstRunDialog(home).dismiss();
		UserInfoActivity info = openUserInfo(home);
		View button = info.findViewById(R.id.userlogout);
		button.performClick();
		// The negative choice registers automatically; once the messagestring5 dialog shows, a
		// generated user name beginning with user is stored in the login preferences.
		AccountSteps.press(AccountSteps.dialog(home.getString(R.string.FirstStr)), AlertDialog.BUTTON_NEGATIVE);
		AccountSteps.dialog(home.getString(R.string.messagestring5));
		assertTrue(home.getSharedPreferences("login", 0).getString("username", "").startsWith("user"));
	}
}
