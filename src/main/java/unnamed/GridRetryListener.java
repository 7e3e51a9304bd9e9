/*
 * Retry button of the grid's load-error dialog: shows the grid's progress dialog again and starts
 * the grid's load task on a new thread. Each press starts one more load.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CListGridImgTxtView;

final class GridRetryListener implements android.content.DialogInterface.OnClickListener {
    private GridErrorDialogRunnable errorDialog;

    GridRetryListener(GridErrorDialogRunnable dialogRunnable) {
        super();
        this.errorDialog = dialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getProgressDialog(this.errorDialog.loadTask.gridView).show();
        new Thread(CListGridImgTxtView.getLoadTask(this.errorDialog.loadTask.gridView)).start();
    }
}
