/*
 * Shows the startup error dialog for a StartupLoader, using the exception's message as its text.
 * Retry hands this runnable to RetryClickListener, which reads loader to restart loading, and
 * Close hands it to CloseAppClickListener. It builds a dialog, so it must run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;

final class ErrorDialogRunnable implements Runnable
{

        StartupLoader loader;
        private Exception error;

                ErrorDialogRunnable(StartupLoader startuploader, Exception exception)
                {
                        super();
                        loader = startuploader;
                        error = exception;
                }

                public final void run()
                {
                        (new AlertDialog.Builder(loader.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.closeapp, new CloseAppClickListener(this)).show();
                }
}
