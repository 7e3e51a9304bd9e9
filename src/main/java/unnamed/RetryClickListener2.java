/*
 * Handles the retry button of the startup error dialog. It marks loading before starting the load
 * task on a new thread, so other triggers that check isLoading do not start a second load.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.main;

final class RetryClickListener2 implements android.content.DialogInterface.OnClickListener {
    private StartupErrorDialog dialog;

    RetryClickListener2(StartupErrorDialog dialog) {
    	this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        AppLog.printDebug("loadContent Start 5");
        main.setLoading(dialog.loader.activity, true);
        new Thread(main.getLoadTask(dialog.loader.activity)).start();
    }
}
