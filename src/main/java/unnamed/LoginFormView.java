/*
 * Login form view: it inflates the login layout into itself, wires the login button to
 * LoginClickListener with the two input fields, and sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norrinix.client1729098.LoginActivity;
import norrinix.client1729098.R;

public final class LoginFormView extends RelativeLayout
{
  /**
   * Kept so that the click listener and the request task can reach the login activity.
   */
  final LoginActivity activity;

  public LoginFormView(LoginActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    // The layout is inflated directly into this RelativeLayout, so findViewById below searches its
    // children.
    inflate(context, R.layout.login, this);
    EditText usernameField = (EditText)findViewById(R.id.username);
    EditText passwordField = (EditText)findViewById(R.id.password);
    ((TextView)findViewById(R.id.login)).setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
    // The header gets the userlogin title and a null second argument.
    activity.showListHeader(getResources().getString(R.string.userlogin), null);
  }
}
