/*
 * Its onClick is empty: cancel leaves the login state untouched, and the constructor keeps nothing
 * from its parent.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the logout confirmation; it only dismisses.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LoginPromptListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
