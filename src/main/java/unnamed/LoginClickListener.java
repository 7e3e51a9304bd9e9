package unnamed;

import android.view.View;
import android.widget.EditText;

import norrinix.client1729098.LoginActivity;

final class LoginClickListener
  implements View.OnClickListener
{
  final LoginFormView formView;
  private EditText usernameField;
  private EditText passwordField;

  LoginClickListener(LoginFormView localLoginFormView, LoginActivity a, EditText b, EditText c)
  {
    this.formView = localLoginFormView;
    this.usernameField = b;
    this.passwordField = c;
  }

  public final void onClick(View paramView)
  {
    String username = this.usernameField.getText().toString().trim();
    String password = this.passwordField.getText().toString().trim();
    if ((username != null) && (password != null) && (!username.equals("")) && (!password.equals("")))
      new Thread(new LoginRequestTask(this, username, password)).start();
  }
}
