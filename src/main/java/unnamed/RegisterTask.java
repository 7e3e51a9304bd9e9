/*
 * AsyncTask that registers a device account automatically. doInBackground calls the UserRegAuto
 * API with the DevName resource and records the parsed result, success flag and message.
 * onPostExecute then runs on the UI thread and, only on success, stores the login string, shows
 * the new credentials if the AutoReg resource is empty, saves them to the login preferences and
 * notifies main.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import norrinix.client1729098.R;
import norrinix.client1729098.main;

public final class RegisterTask extends AsyncTask
{

        private RegResult result;
        private Context context;
        private String title;
        /**
         * This starts false, so a failed request, or an exception thrown before the status is
         * read, reports failure.
         */
        private boolean success = false;

                public RegisterTask(Context context)
                {
                        super();
                        this.context = context;
                }

                protected final Object doInBackground(Object params[])
                {
                        try
                        {
                                String url = ApiRequestParams.resolveApiUrl(context, "") + "/passport/UserRegAuto." + ApiRequestParams.format + "?DevName=" + context.getString(R.string.DevName) + ApiRequestParams.buildRequestParams(context);
                                result = new RegResult(HttpJsonClient.getJson(context, url, 0, false, true));
                                success = result.status.success;
                                title = result.status.message;
                        }
                        catch(Exception exception)
                        {
                                exception.printStackTrace();
                        }
                        // onPostExecute does not read the returned Boolean; it checks the success
                        // field instead.
                        return Boolean.valueOf(success);
                }

                protected final void onPostExecute(Object obj)
                {
                        // On failure, nothing is changed and no message is shown.
                        if(success)
                        {
                                ApiRequestParams.loginInfo = result.loginString;
                                String password = result.password;
                                // Any non-empty AutoReg value skips the dialog, but the account is
                                // saved either way.
                                if(context.getString(R.string.AutoReg).equals(""))
                                {
                                        (new AlertDialog.Builder(context)).setIcon(R.drawable.icon32x32).setTitle(title).setMessage((new StringBuilder()).append(context.getString(R.string.autoreg)).append("：\n\n").append(context.getString(R.string.username)).append("：").append(result.userName).append(context.getString(R.string.password)).append("：").append(password).append("\n\n").append(context.getString(R.string.messagestring5)).toString()).show();
                                }
                                SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                                editor.putString("loginstr", result.loginString);
                                editor.putString("username", result.userName);
                                editor.putString("password", password);
                                // commit writes synchronously, so the saved values are in place
                                // before registered is set and onRegistered runs.
                                editor.commit();
                                main.registered = true;
                                AppLog.printDebug("reg success");         
                                main.onRegistered(context);
                        }
                        
                        super.onPostExecute(obj);
                }
}
