/*
 * Posted by StartupLoader when no login is stored and the AutoReg resource is empty, it shows a
 * three-button prompt whose listeners each receive this runnable and reach the activity through
 * its loader.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;

final class FirstRunDialog implements Runnable {
	final StartupLoader loader;
	
	FirstRunDialog(StartupLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(loader.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(loader.activity.getString(R.string.FirstStr)).setPositiveButton(R.string.login, new OpenLoginListener2(this)).setNeutralButton(R.string.unautoreg, new OpenRegisterListener2(this)).setNegativeButton(R.string.autoreg, new AutoRegisterListener(this)).show();
	}
}
