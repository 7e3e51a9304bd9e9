/*
 * Closes the action view's activity when the negative button of the fetch-error dialog is pressed.
 * It reaches the activity through the runnable that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.ActionView;

final class CloseActionListener implements android.content.DialogInterface.OnClickListener {
    private ErrorDialogRunnable2 runnable;

    CloseActionListener(ErrorDialogRunnable2 dialogRunnable) {
        super();
        runnable = dialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionView.getActivity(runnable.host.actionView).finish();
    }
}
