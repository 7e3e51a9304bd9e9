/*
 * Shows a load error's message in a dialog with two buttons. Retry restarts the grid's load task
 * and close finishes the grid's context.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListGridImgTxtView;

final class GridErrorDialogRunnable implements Runnable {
    final GridLoadTask loadTask;
    private Exception error;

    GridErrorDialogRunnable(GridLoadTask task, Exception e) {
        super();
        this.loadTask = task;
        this.error = e;
    }

    @Override
    public final void run() {
        // Any exception from building or showing the dialog is caught below and dropped, so no
        // prompt appears on screen.
        try {
            new AlertDialog.Builder(CListGridImgTxtView.getContext(this.loadTask.gridView)).setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.retry, new GridRetryListener(this))
                    .setNegativeButton(R.string.close, new GridCloseListener(this))
                    .show();
        }
        catch(Exception e) {
        }
    }
}
