/*
 * Runnable posted by GridFetchTask when a fetch throws. It shows an alert with the exception's
 * message, a retry button that reruns the fetch and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListGridView;

final class GridErrorDialog
        implements Runnable {

    final GridFetchTask outer;
    private Exception error;

    GridErrorDialog(GridFetchTask fetchTask, Exception exception) {
        super();
        this.outer = fetchTask;
        this.error = exception;
    }

    public final void run() {
        // If building or showing the alert throws, the exception is caught and no alert appears.
        try {
            (new AlertDialog.Builder(
                    CListGridView.getActivity(this.outer.grid)))
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(
                            R.string.retry,
                            new GridErrorRetryListener(this))
                    .setNegativeButton(
                            R.string.close,
                            new GridErrorCloseListener(this))
                    .show();
        } catch (Exception e) {
        }
    }
}
