/*
 * Shows a startup failure's message in a dialog. Retry hands this runnable to RetryClickListener2,
 * which reaches the activity through the loader field; the other button goes to
 * CloseAppClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;

final class StartupErrorDialog implements Runnable {
	final StartupLoader loader;
	private Exception error;
	
	StartupErrorDialog(StartupLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(loader.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener2(this)).setNegativeButton(R.string.closeapp, new CloseAppClickListener(this)).show();
		
	}
}
