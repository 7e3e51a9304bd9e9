/*
 * Retry button of the startup error dialog. It marks the activity as loading, then runs the
 * activity's load task again on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.main;

final class RetryClickListener
        implements android.content.DialogInterface.OnClickListener
{

        private ErrorDialogRunnable dialogRunnable;

        RetryClickListener(ErrorDialogRunnable errordialogrunnable)
        {
                super();
                dialogRunnable = errordialogrunnable;
        }

        public final void onClick(DialogInterface dialoginterface, int i)
        {
        		AppLog.printDebug("loadContent Start 4");
                // The flag is set before the thread starts, so it is already true when loading
                // begins.
                main.setLoading(dialogRunnable.loader.activity, true);
                (new Thread(main.getLoadTask(dialogRunnable.loader.activity))).start();
        }
}
