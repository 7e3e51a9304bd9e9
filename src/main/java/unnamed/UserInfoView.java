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

  public UserInfoView(UserInfoActivity a, Context c)
  {
    super(c);
    this.activity = a;
    inflate(c, R.layout.cuser, this);
    a.showListHeader(getResources().getString(R.string.userinfo), null);
    SharedPreferences localSharedPreferences = a.getSharedPreferences("login", 0);
    String str1 = localSharedPreferences.getString("username", "");
    String str2 = localSharedPreferences.getString("password", "");
    TextView localTextView1 = (TextView)findViewById(R.id.cusertxt);
    TextView localTextView2 = (TextView)findViewById(R.id.cpswtxt);
    localTextView1.setText(a.getString(R.string.currentuser) + "：" + str1);
    if ("".equals(str2))
      str2 = a.getString(R.string.messagestring7);
    localTextView2.setText(this.activity.getString(R.string.currentpassword) + "：" + str2);
    TextView localTextView3 = (TextView)findViewById(R.id.userlogout);
    String str3 = this.activity.getSharedPreferences("login", 0).getString("loginstr", "");
    if (str3.equals(""))
      localTextView3.setText(getResources().getString(R.string.reg));
    localTextView3.setOnClickListener(new LoginPromptListener(this, a, str3));
  }
}
