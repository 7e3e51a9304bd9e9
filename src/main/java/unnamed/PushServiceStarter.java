/*
 * Runnable that sends the push token to the server when needed and makes sure the push service
 * matching the PushType resource is running. The token is bound only for the socket type, and its
 * state is kept in shared preferences as TSID and haveSend. The http type starts CheckNewService
 * and the socket type starts TuisongService, each only if it is not already running. Any exception
 * skips the remaining steps and resets the stored state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import norrinix.client1729098.CheckNewService;
import norrinix.client1729098.R;
import norrinix.client1729098.main;

public final class PushServiceStarter
        implements Runnable
{

        private Context context;

                public PushServiceStarter(Context context)
                {
                        super();
                        this.context = context;
                }

                public final void run()
                {
                        try
                        {
                            AppLog.printDebug((new StringBuilder()).append("mSPUtil.getBoolean(haveSend) = ").append(main.getSpUtil().getBoolean("haveSend")).toString());
                            AppLog.printDebug((new StringBuilder()).append("mSPUtil.getString(TSID) = ").append(main.getSpUtil().getString("TSID")).toString());
                            AppLog.printDebug((new StringBuilder()).append("TSID = ").append(main.tsid).toString());
                            // Bind the push token again when it was never sent or has changed
                            if(main.tsid != null && (!main.getSpUtil().getBoolean("haveSend") || !main.getSpUtil().getString("TSID").equals(main.tsid)) && context.getString(R.string.PushType).equals("socket"))
                            {
                                // This is reached when main.tsid is set and either haveSend is
                                // false or TSID differs. For example, with a stored TSID of abc
                                // and a token of xyz, the token is sent again even if haveSend is
                                // true.
                                AppLog.printDebug("sendToken");
                                String token = main.tsid;
                                // This gives the API base, then /apns/Bind.<format>?TOKEN=<token>,
                                // followed by the common request parameters.
                                String url = (new StringBuilder()).append(ApiRequestParams.resolveApiUrl(context, "")).append("/apns/Bind.").append(ApiRequestParams.format).append("?TOKEN=").append(token).append(ApiRequestParams.buildRequestParams(context)).toString();
                                new BindResult(HttpJsonClient.getJson(context, url, 0, false, true));
                                // The stored state is updated only after getJson returns and its
                                // result is parsed, so a failed request leaves it to be retried on
                                // a later run.
                                main.getSpUtil().putString("TSID", main.tsid);
                                main.getSpUtil().putBoolean("haveSend", true);
                            }
                            
                            if(context.getString(R.string.PushType).equals("http") && !main.isServiceRunning(context, "norrinix.client1729098.CheckNewService"))
                            {
                                context.startService(new Intent(context, CheckNewService.class));
                            }
                            if(context.getString(R.string.PushType).equals("socket") && !main.isServiceRunning(context, "cn.zhui.push.TuisongService"))
                            {
                                context.startService(new Intent(context, TuisongService.class));
                            }
                        }
                        catch(Exception exception)
                        {
                                exception.printStackTrace();
                                // Clearing TSID and haveSend makes the next run send the token
                                // again.
                                main.getSpUtil().putString("TSID", "");
                                main.getSpUtil().putBoolean("haveSend",false);
                        }
                }
}
