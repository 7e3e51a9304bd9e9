/*
 * Close button handler for the grid's fetch error dialog. It finishes the grid's activity,
 * reaching the grid through the dialog task and its fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CListGridView;

final class GridErrorCloseListener
        implements DialogInterface.OnClickListener {

    private GridErrorDialog outer;

    GridErrorCloseListener(GridErrorDialog errorDialog) {
        super();
        this.outer = errorDialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        CListGridView.getActivity(this.outer.outer.grid).finish();
    }
}
