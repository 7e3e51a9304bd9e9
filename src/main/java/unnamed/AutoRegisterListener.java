/*
 * Both constructors resolve to the same kind of host activity, captured when the listener is
 * built. A click starts a RegisterTask for that activity and leaves the dialog itself untouched.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Auto-register button of the first-run dialog and of the user-info login prompt.
 */
final class AutoRegisterListener implements DialogInterface.OnClickListener {
	private Context context;

	AutoRegisterListener(FirstRunDialog host) {
		this.context = host.loader.activity;
	}

	AutoRegisterListener(LoginPromptListener parent) {
		this.context = parent.owner.activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new RegisterTask(context).execute();
	}
}
