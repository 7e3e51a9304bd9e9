/*
 * Finishes the grid's context when the close button of the grid's load-error dialog is pressed. It
 * reaches the grid through the dialog runnable's load task.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CListGridImgTxtView;

final class GridCloseListener implements android.content.DialogInterface.OnClickListener {
    private GridErrorDialogRunnable errorDialog;

    GridCloseListener(GridErrorDialogRunnable dialogRunnable) {
        super();
        this.errorDialog = dialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getContext(this.errorDialog.loadTask.gridView).finish();
    }
}
