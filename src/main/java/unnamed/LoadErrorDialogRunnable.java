/*
 * Shows, on the UI thread, an alert with the load exception's message. Retry starts the view's
 * load runnable again and Close finishes the activity. Any exception while building or showing the
 * dialog is swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListFullView;

final class LoadErrorDialogRunnable implements Runnable {
	final ListLoadRunnable loadRunnable;
	private Exception exception;
	
	LoadErrorDialogRunnable(ListLoadRunnable runnable, Exception e) {
		this.loadRunnable = runnable;
		this.exception = e;
	}
	
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListFullView.getContext(this.loadRunnable.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener3(this)).setNegativeButton(R.string.close, new CloseClickListener2(this)).show();
		} catch (Exception e) {	}
	}
}
