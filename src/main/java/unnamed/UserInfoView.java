/*
 * User info panel: it reads the saved login preferences, shows the current username and password
 * line, and sets the logout or register button according to whether a login string is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norrinix.client1729098.R;
import norrinix.client1729098.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{
  final UserInfoActivity activity;

  public UserInfoView(UserInfoActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.cuser, this);
    activity.showListHeader(getResources().getString(R.string.userinfo), null);
    // Both keys default to an empty string, so a fresh install shows an empty username.
    SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
    String userName = prefs.getString("username", "");
    String password = prefs.getString("password", "");
    TextView userView = (TextView)findViewById(R.id.cusertxt);
    TextView passwordView = (TextView)findViewById(R.id.cpswtxt);
    userView.setText(activity.getString(R.string.currentuser) + "：" + userName);
    // An empty stored password, which is what LoginRequestTask always saves, is shown as the
    // messagestring7 text.
    if ("".equals(password))
      password = activity.getString(R.string.messagestring7);
    passwordView.setText(this.activity.getString(R.string.currentpassword) + "：" + password);
    TextView logoutView = (TextView)findViewById(R.id.userlogout);
    // An empty login string means no session, so the button text switches to the reg string.
    String loginStr = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
    if (loginStr.equals(""))
      logoutView.setText(getResources().getString(R.string.reg));
    // The listener receives the login string read here, so it sees whether a session existed when
    // the view was built.
    logoutView.setOnClickListener(new LoginPromptListener(this, activity, loginStr));
  }
}
