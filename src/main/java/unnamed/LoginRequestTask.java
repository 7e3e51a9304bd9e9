package unnamed;

import java.net.URLEncoder;

import norrinix.client1729098.LoginActivity;

final class LoginRequestTask
  implements Runnable
{
  final LoginClickListener clickListener;
  private String username;
  private String password;

  LoginRequestTask(LoginClickListener localHandler, String x, String y)
  {
    this.clickListener = localHandler;
    this.username = x;
    this.password = y;
  }

  public final void run()
  {
    try {
      LoginActivity activity = this.clickListener.formView.activity;
      String u = this.username;
      String p = this.password;

      String apiUrl = ApiRequestParams.resolveApiUrl(activity, "") + "/passport/UserLogin." + ApiRequestParams.format + "?u=" + URLEncoder.encode(u) + ApiRequestParams.buildRequestParams(activity);
       LoginResult response = new LoginResult(HttpJsonClient.postMultipart(activity, apiUrl, "p=" + URLEncoder.encode(p), new UploadFile[0]));
      if (response.status.success)
      {
        ApiRequestParams.loginInfo = response.loginStr;
        android.content.SharedPreferences.Editor editor = this.clickListener.formView.activity.getSharedPreferences("login", 0).edit();
        editor.putString("loginstr", response.loginStr);
        editor.putString("username", this.username);
        editor.putString("password", "");
        editor.commit();
        this.clickListener.formView.activity.setResult(-1);
        this.clickListener.formView.activity.finish();
      }
      else
      {
        LoginActivity.getHandler(this.clickListener.formView.activity).post(new LoginFailureRunnable(this, response));
      }
    } catch (Exception ex) {
      LoginActivity.getHandler(this.clickListener.formView.activity).post(new ToastRunnable(this, ex));
    }
  }
}
