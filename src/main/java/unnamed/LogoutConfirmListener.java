package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private LoginPromptListener parent;

	LogoutConfirmListener(LoginPromptListener paramLoginPromptListener) {
		parent = paramLoginPromptListener;
	}

	/**
	 * Clears the in-memory login string and the stored credentials. commit writes synchronously,
	 * so they are gone before finish.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		ApiRequestParams.loginInfo = "";
		SharedPreferences.Editor localEditor = parent.owner.activity
				.getSharedPreferences("login", 0).edit();
		localEditor.putString("loginstr", "");
		localEditor.putString("username", "");
		localEditor.putString("password", "");
		localEditor.commit();
		// The result is set before finish so that it reaches the calling activity.
		parent.owner.activity.setResult(1);
		// This is the package's default preferences file; TSID and haveSend are reset there as
		// well.
		SharedPreferences sharedPreferences = parent.owner.activity
				.getBaseContext().getSharedPreferences(
						"norrinix.client1729098_preferences",
						0);
		PrefsStore preferenceEditor = new PrefsStore(sharedPreferences);
		preferenceEditor.putString("TSID", "");
		preferenceEditor.putBoolean("haveSend", false);
		parent.owner.activity.finish();
	}
}
