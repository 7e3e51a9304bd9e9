package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norrinix.client1729098.LoginActivity;
import norrinix.client1729098.R;

public final class LoginFormView extends RelativeLayout
{
  final LoginActivity activity;

  public LoginFormView(LoginActivity a, Context c)
  {
    super(c);
    this.activity = a;
    inflate(c, R.layout.login, this);
    EditText localEditText1 = (EditText)findViewById(R.id.username);
    EditText localEditText2 = (EditText)findViewById(R.id.password);
    ((TextView)findViewById(R.id.login)).setOnClickListener(new LoginClickListener(this, a, localEditText1, localEditText2));
    a.showListHeader(getResources().getString(R.string.userlogin), null);
  }
}
