/*
 * Runs the password change on a background thread. It reads both fields, posts them URL-encoded to
 * the UserPswEdit endpoint with the shared request parameters in the query, and parses the reply.
 * The server message is always posted to the activity's handler. On success the stored password in
 * the login preferences is set to an empty string and the screen finishes. Any exception is posted
 * to the handler as an error runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import norrinix.client1729098.ChangePasswordActivity;

final class PasswordChangeTask
    implements Runnable
{

    PasswordChangeTask(PasswordSubmitListener passwordsubmitlistener)
    {
        listener = passwordsubmitlistener;
    }

    public final void run()
    {
        try
        {
            String oldPassword = listener.oldPassword.getText().toString();
            String newPassword = listener.newPassword.getText().toString();
            ChangePasswordActivity changepasswordactivity = listener.owner.activity;
            String baseUrl = ApiRequestParams.resolveApiUrl(changepasswordactivity, "");
            // substring(1) drops the first character of the built parameter string so it can
            // follow the question mark directly. An empty string would throw here and end in the
            // catch below.
            String url = (new StringBuilder()).append(baseUrl).append("/passport/UserPswEdit.").append(ApiRequestParams.format).append("?").append(ApiRequestParams.buildRequestParams(changepasswordactivity).substring(1)).toString();
            // The old and new passwords travel in the request body rather than the URL, and no
            // files are uploaded.
            BindResult bindresult = new BindResult(HttpJsonClient.postMultipart(changepasswordactivity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword), new UploadFile[0]));
            String message = bindresult.status.message;
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new PasswordResultRunnable(this, message));
            // The message is posted before this check, so the server text is shown whether or not
            // the change succeeded.
            if(bindresult.status.success)
            {
                SharedPreferences.Editor editor = listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                listener.owner.activity.finish();
            }
        }
        catch(Exception exception)
        {
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new PasswordErrorRunnable(this, exception));
        }
    }

    final PasswordSubmitListener listener;
}
