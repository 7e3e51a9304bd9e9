/*
 * Runs the login network call on a worker thread and either saves the session and closes the login
 * activity, or posts an error message back to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.net.URLEncoder;

import norrinix.client1729098.LoginActivity;

final class LoginRequestTask
  implements Runnable
{
  final LoginClickListener clickListener;
  private String username;
  private String password;

  LoginRequestTask(LoginClickListener clickListener, String username, String password)
  {
    this.clickListener = clickListener;
    this.username = username;
    this.password = password;
  }

  public final void run()
  {
    try {
      LoginActivity activity = this.clickListener.formView.activity;

      // The username goes into the query string, URL-encoded, followed by the shared request
      // parameters; the response format comes from ApiRequestParams.format.
      String apiUrl = ApiRequestParams.resolveApiUrl(activity, "") + "/passport/UserLogin." + ApiRequestParams.format + "?u=" + URLEncoder.encode(this.username) + ApiRequestParams.buildRequestParams(activity);
       // The password is sent in the POST body as the p field, URL-encoded, with no files
       // attached.
       LoginResult response = new LoginResult(HttpJsonClient.postMultipart(activity, apiUrl, "p=" + URLEncoder.encode(this.password), new UploadFile[0]));
      if (response.status.success)
      {
        // The login string is kept both in the shared static field, for later requests in this
        // run, and in the login preferences, for later launches.
        ApiRequestParams.loginInfo = response.loginStr;
        android.content.SharedPreferences.Editor editor = this.clickListener.formView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", response.loginStr);
        editor.putString("username", this.username);
        // The password is stored as empty, which is why UserInfoView shows its messagestring7
        // placeholder in place of a password.
        editor.putString("password", "");
        editor.commit();
        // RESULT_OK tells the calling activity that login succeeded.
        this.clickListener.formView.activity.setResult(Activity.RESULT_OK);
        this.clickListener.formView.activity.finish();
      }
      else
      {
        // Failure and exception messages are posted to the activity's handler because toasts must
        // be shown on the UI thread.
        LoginActivity.getHandler(this.clickListener.formView.activity).post(new LoginFailureRunnable(this, response));
      }
    } catch (Exception ex) {
      LoginActivity.getHandler(this.clickListener.formView.activity).post(new ToastRunnable(this, ex));
    }
  }
}
