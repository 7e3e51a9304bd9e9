/*
 * Retry button handler for the grid's fetch error dialog. It shows the grid's progress dialog and
 * starts the grid's fetch task on a new thread, leaving the page index as it was.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CListGridView;

final class GridErrorRetryListener
        implements DialogInterface.OnClickListener {

    private GridErrorDialog outer;

    GridErrorRetryListener(GridErrorDialog errorDialog) {
        super();
        this.outer = errorDialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        CListGridView.getProgressDialog(this.outer.outer.grid).show();
        (new Thread(CListGridView.getFetchTask(this.outer.outer.grid))).start();
    }
}
