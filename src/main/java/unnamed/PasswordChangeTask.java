package unnamed;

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
            String s = listener.oldPassword.getText().toString();
            String s1 = listener.newPassword.getText().toString();
            ChangePasswordActivity changepasswordactivity = listener.owner.activity;
            String s2 = ApiRequestParams.resolveApiUrl(changepasswordactivity, "");
            String s3 = (new StringBuilder()).append(s2).append("/passport/UserPswEdit.").append(ApiRequestParams.format).append("?").append(ApiRequestParams.buildRequestParams(changepasswordactivity).substring(1)).toString();
            BindResult bindresult = new BindResult(HttpJsonClient.postMultipart(changepasswordactivity, s3, "OldPassWord=" + URLEncoder.encode(s) + "&NewPassWord=" + URLEncoder.encode(s1), new UploadFile[0]));
            String s4 = bindresult.status.message;
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new PasswordResultRunnable(this, s4));
            if(bindresult.status.success)
            {
                SharedPreferences.Editor editor = listener.owner.activity.getSharedPreferences("login", 0).edit();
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
