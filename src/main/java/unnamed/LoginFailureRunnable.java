/*
 * Shows the server's failure message for a login attempt as a long toast.
 */
package unnamed;

import android.widget.Toast;

final class LoginFailureRunnable
  implements Runnable
{
  private LoginRequestTask task;
  private LoginResult response;

  LoginFailureRunnable(LoginRequestTask owner, LoginResult resp)
  {
    this.task = owner;
    this.response = resp;
  }

  public final void run()
  {
    // This runs through the login activity's handler, so the toast is made on the UI thread.
    Toast.makeText(task.clickListener.formView.activity, this.response.status.message, Toast.LENGTH_LONG).show();
  }
}
