/*
 * Logs the user out. It clears the in-memory login string, blanks the saved credentials in the
 * "login" preferences, sets result code 1, resets the TSID and haveSend entries, then finishes the
 * activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private LoginPromptListener parent;

	LogoutConfirmListener(LoginPromptListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ApiRequestParams.loginInfo = "";
		SharedPreferences.Editor editor = parent.owner.activity
				.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		// With username blank, AboutDialogListener later shows an empty account line.
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();
		// The result is set before finish so the caller receives code 1.
		parent.owner.activity.setResult(1);
		SharedPreferences sharedPreferences = parent.owner.activity
				.getBaseContext().getSharedPreferences(
						"norrinix.client1729098_preferences",
						Context.MODE_PRIVATE);
		PrefsStore preferenceEditor = new PrefsStore(sharedPreferences);
		preferenceEditor.putString("TSID", "");
		preferenceEditor.putBoolean("haveSend", false);
		parent.owner.activity.finish();
	}
}
