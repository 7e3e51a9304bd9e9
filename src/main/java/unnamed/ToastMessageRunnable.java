/*
 * Carries a server message from SpinnerSelectListener's worker thread to the view's thread, where
 * the toast uses the owner's ActionView activity as its context.
 */
package unnamed;

import android.widget.Toast;

import norrinix.client1729098.view.ActionView;

 /**
  * Shows a failed result's server message as a long toast.
  */
 final class ToastMessageRunnable implements  Runnable{
    private SpinnerSelectListener owner;

    private String message;
    ToastMessageRunnable(SpinnerSelectListener owner, String message){
        this.owner = owner;
        this.message = message;
    }
    @Override
    public void run() {
        Toast.makeText(ActionView.getActivity(this.owner.view), this.message, Toast.LENGTH_LONG).show();
    }
}
