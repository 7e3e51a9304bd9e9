/*
 * Opens the option list from the home screen and clicks its entries by their label text. The
 * started helper waits up to 15 seconds for the next activity the list started and takes it off
 * the queue, so each click needs exactly one call to it before the next click. The update-check
 * and about entries are judged by the dialog text they show, which uses a full-width colon as its
 * separator.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.zxing.client.android.CaptureActivity;

import unnamed.ActionItem;

/**
 * The option list behind the home footer's "Settings" cell.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionListActivityTest {

	private static Intent started(OptionListActivity options) {
		Intent[] intent = new Intent[1];
		assertTrue(AppStart.waitFor(() -> (intent[0] = shadowOf(options).getNextStartedActivity()) != null, 15000));
		return intent[0];
	}

	@Test
	public void entriesOpenTheirScreens() throws Exception {
		main home = AppStart.launch();
		// Dismissed without logging in, since these entries need no account.
		AccountSteps.firstRunDialog(home).dismiss();
		OptionListActivity options = AccountSteps.openOptions(home);
		View root = options.getWindow().getDecorView();

		AccountSteps.click(root, home.getString(R.string.scanning));
		assertEquals(CaptureActivity.class.getName(), started(options).getComponent().getClassName());

		AccountSteps.click(root, home.getString(R.string.noticesetting));
		assertEquals(LocalSettingsActivity.class.getName(), started(options).getComponent().getClassName());

		AccountSteps.click(root, home.getString(R.string.sharesoftware));
		assertEquals(Intent.ACTION_CHOOSER, started(options).getAction());

		AccountSteps.click(root, home.getString(R.string.tellus));
		ActionItem form = (ActionItem) started(options).getSerializableExtra("ActionItem");
		// The feedback form arrives as a serialized ActionItem and is recognized by its action id.
		assertEquals(700, form.actionId);
	}

	@Test
	public void updateCheckShowsTheServersVersion() throws Exception {
		main home = AppStart.launch();
		AccountSteps.firstRunDialog(home).dismiss();
		OptionListActivity options = AccountSteps.openOptions(home);
		AccountSteps.click(options.getWindow().getDecorView(), home.getString(R.string.updatesoftware));
		AccountSteps.dialog(home.getString(R.string.newversion) + "：2.2");
	}

	@Test
	public void aboutShowsTheAccount() throws Exception {
		main home = AppStart.launch();
		// About reports the current account, so a login comes first.
		AccountSteps.finishes(AccountSteps.login(home, "demo", "demo123"));
		OptionListActivity options = AccountSteps.openOptions(home);
		AccountSteps.click(options.getWindow().getDecorView(), home.getString(R.string.about));
		AccountSteps.dialog(home.getString(R.string.currentaccount) + "：demo");
	}
}
