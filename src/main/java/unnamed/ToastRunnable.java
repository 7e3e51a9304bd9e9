/*
 * Shows the exception's message as a long toast, using the activity reached through the login
 * task's click listener and form view.
 */
package unnamed;

import android.widget.Toast;

final class ToastRunnable
    implements Runnable
{

    ToastRunnable(LoginRequestTask loginrequesttask, Exception exception)
    {
        owner = loginrequesttask;
        error = exception;
    }

    public final void run()
    {
        Toast.makeText(owner.clickListener.formView.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    private LoginRequestTask owner;
    private Exception error;
}
