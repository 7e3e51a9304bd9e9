/*
 * Shows the failed fetch's message in a dialog offering retry, which refetches, or close, which
 * finishes the activity. It then marks the action view busy.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ActionView;

final class ErrorDialogRunnable2 implements Runnable {
    private Exception error;
    final ActionRequestRunnable host;

    ErrorDialogRunnable2(ActionRequestRunnable request, Exception e) {
        super();
        host = request;
        error = e;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(ActionView.getActivity(host.actionView)).setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry, new RetryActionListener(this))
                    .setNegativeButton(R.string.close, new CloseActionListener(this))
                    .show();
            // The view is marked busy only after show returns. If building or showing throws, the
            // catch drops the exception and neither the dialog nor the busy flag is set.
            ActionView.setBusy(host.actionView, Boolean.valueOf(true));
        }
        catch(Exception e) {
        }
    }
}
