/*
 * Handles a click on the user-info view by prompting according to login state. A non-empty stored
 * user name shows a logout confirmation wired to LogoutConfirmListener; an empty one offers login,
 * manual registration or automatic registration.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import norrinix.client1729098.R;
import norrinix.client1729098.UserInfoActivity;

final class LoginPromptListener implements View.OnClickListener {
	final UserInfoView owner;

	private String userName;

	/**
	 * The activity argument is not kept; both dialogs are built on the owning view's activity.
	 */
	LoginPromptListener(UserInfoView owner, UserInfoActivity activity,
			String userName) {
		this.owner = owner;
		this.userName = userName;
	}

	public final void onClick(View view) {
		// Only the exact empty string counts as logged out; in that dialog the positive, neutral
		// and negative buttons lead to login, manual registration and automatic registration.
		if (!this.userName.equals(""))
			new AlertDialog.Builder(this.owner.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.warnstring8)
					.setPositiveButton(R.string.ensure, new LogoutConfirmListener(this))
					.setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
		else
			new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(this.owner.activity.getString(R.string.FirstStr))
					.setPositiveButton(R.string.login, new OpenLoginListener(this))
					.setNeutralButton(R.string.unautoreg, new OpenRegisterListener(this))
					.setNegativeButton(R.string.autoreg, new AutoRegisterListener(this)).show();
	}
}
