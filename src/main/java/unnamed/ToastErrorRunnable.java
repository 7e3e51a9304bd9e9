/*
 * Posted from SpinnerSelectListener's worker thread so that the toast is made on the view's
 * thread. The owner is kept only to reach its ActionView's activity for the toast's context.
 */
package unnamed;

import android.widget.Toast;

import norrinix.client1729098.view.ActionView;

/**
 * Shows the caught exception's message as a long toast.
 */
final class ToastErrorRunnable implements Runnable {
    private Exception exception;
    private SpinnerSelectListener owner;

    ToastErrorRunnable(SpinnerSelectListener owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }
    @Override
    public void run() {
        Toast.makeText(ActionView.getActivity(owner.view), exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
