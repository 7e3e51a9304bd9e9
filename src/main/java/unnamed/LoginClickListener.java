/*
 * Reads the login form fields and starts a background login request when both are filled in.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import norrinix.client1729098.LoginActivity;

final class LoginClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible so that the request task and its failure runnable can reach the form's
   * activity.
   */
  final LoginFormView formView;
  private EditText usernameField;
  private EditText passwordField;

  /**
   * The activity argument is not stored; the task reaches the activity through formView.
   */
  LoginClickListener(LoginFormView formView, LoginActivity activity, EditText usernameField, EditText passwordField)
  {
    this.formView = formView;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
  }

  public final void onClick(View view)
  {
    // Both fields are trimmed, so "  bob " is sent as "bob" and a field of spaces only counts as
    // empty.
    String username = this.usernameField.getText().toString().trim();
    String password = this.passwordField.getText().toString().trim();
    // If either field is empty, the click does nothing and shows no message; otherwise the network
    // request runs on a new thread, off the UI thread.
    if ((username != null) && (password != null) && (!username.equals("")) && (!password.equals("")))
      new Thread(new LoginRequestTask(this, username, password)).start();
  }
}
