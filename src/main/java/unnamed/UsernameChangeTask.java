package unnamed;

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
            String s = listener.password.getText().toString();
            String s1 = listener.newUsername.getText().toString();
            ChangeUsernameActivity changeusernameactivity = listener.owner.activity;
            String s2 = ApiRequestParams.resolveApiUrl(changeusernameactivity, "");
            String s3 = (new StringBuilder()).append(s2).append("/passport/UserNameEdit.").append(ApiRequestParams.format).append("?NewUserName=").append(URLEncoder.encode(s1)).append(ApiRequestParams.buildRequestParams(changeusernameactivity)).toString();
            LoginResult loginresult = new LoginResult(HttpJsonClient.postMultipart(changeusernameactivity, s3, "PassWord=" + URLEncoder.encode(s), new UploadFile[0]));
            String s4 = loginresult.status.message;
            ChangeUsernameActivity.getHandler(listener.owner.activity).post(new UsernameResultRunnable(this, s4));
            if(loginresult.status.success)
            {
                ApiRequestParams.loginInfo = loginresult.loginStr;
                SharedPreferences.Editor editor = listener.owner.activity.getSharedPreferences("login", 0).edit();
                editor.putString("loginstr", loginresult.loginStr);
                editor.putString("username", s1);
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
