/*
 * Performs the username change on a background thread. The new name goes URL-encoded in the query
 * of the UserNameEdit endpoint, followed by the shared request parameters, and the password goes
 * in the body. The server message is always posted to the activity's handler. On success the new
 * login string replaces ApiRequestParams.loginInfo and is saved with the new username in the login
 * preferences before the screen closes. An exception posts an error runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import norrinix.client1729098.ChangeUsernameActivity;

final class UsernameChangeTask
    implements Runnable
{

    UsernameChangeTask(UsernameSubmitListener usernamesubmitlistener)
    {
        listener = usernamesubmitlistener;
    }

    public final void run()
    {
        try
        {
            String password = listener.password.getText().toString();
            String newUsername = listener.newUsername.getText().toString();
            ChangeUsernameActivity changeusernameactivity = listener.owner.activity;
            String host = ApiRequestParams.resolveApiUrl(changeusernameactivity, "");
            // The whole built parameter string is appended right after the new name, without
            // dropping its first character as the password task does.
            String url = (new StringBuilder()).append(host).append("/passport/UserNameEdit.").append(ApiRequestParams.format).append("?NewUserName=").append(URLEncoder.encode(newUsername)).append(ApiRequestParams.buildRequestParams(changeusernameactivity)).toString();
            LoginResult loginresult = new LoginResult(HttpJsonClient.postMultipart(changeusernameactivity, url, "PassWord=" + URLEncoder.encode(password), new UploadFile[0]));
            String message = loginresult.status.message;
            ChangeUsernameActivity.getHandler(listener.owner.activity).post(new UsernameResultRunnable(this, message));
            if(loginresult.status.success)
            {
                // The in-memory login string and the saved copy are both updated from the same
                // response value, so they match.
                ApiRequestParams.loginInfo = loginresult.loginStr;
                SharedPreferences.Editor editor = listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", loginresult.loginStr);
                editor.putString("username", newUsername);
                // commit blocks until the preferences are written; this code is already running on
                // the worker thread.
                editor.commit();
                listener.owner.activity.finish();
            }
        }
        catch(Exception exception)
        {
            ChangeUsernameActivity.getHandler(listener.owner.activity).post(new UsernameErrorRunnable(this, exception));
        }
    }

    final UsernameSubmitListener listener;
}
