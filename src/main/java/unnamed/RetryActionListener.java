/*
 * Retry button of the action view's fetch-error dialog: shows the view's progress dialog again and
 * runs its fetch runnable on a new thread, one per press.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.ActionView;

final class RetryActionListener implements android.content.DialogInterface.OnClickListener {
    private ErrorDialogRunnable2 runnable;

    RetryActionListener(ErrorDialogRunnable2 dialogRunnable) {
        super();
        runnable = dialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionView.getProgressDialog(runnable.host.actionView).show();
        new Thread(ActionView.getFetchRunnable(runnable.host.actionView)).start();
    }
}
