/*
 * Builds the query-string parameters sent with API requests and picks the API root address.
 * buildRequestParams reads app identifiers from string resources. The first time loginInfo is
 * empty, it loads it from the "login" preferences. It also appends device parameters from
 * buildNetworkParams, which sets HttpJsonClient.proxyHost as a side effect. The static fields
 * latLon and loginInfo are shared state, so whatever they hold at call time goes into the string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

import norrinix.client1729098.R;

public final class ApiRequestParams {
    public static ArrayList cachedList = null;

    /**
     * 当前坐标
     */
    public static String latLon = null;

    /**
     * 登录信息字符串
     */
    public static String loginInfo = "";

    /**
     * 通讯协议格式，为Json
     */
    public static String format = "json";

    /**
     * 压缩等级默认为1
     */
    private static int gzipLevel = 1;

    /**
     * 根据接口地址常量获取实际接口根地址
     * 
     * @param ctx
     *            上下文
     * @param apiUrl
     *            接口地址
     * @return 接口根地址
     */
    public static String resolveApiUrl(Context ctx, String apiUrl) {
        // A non-empty apiUrl is returned unchanged. An empty one falls back to the ApiURL
        // resource, and to the built-in default if that is empty too. A null apiUrl throws
        // NullPointerException here.
        if (apiUrl.equals("")) {
            apiUrl = ctx.getString(R.string.ApiURL);
            if (apiUrl.equals(""))
                apiUrl = "http://api.example";
        }
        return apiUrl;
    }

    /**
     * 生成Params参数串
     * 
     * @param context
     *            上下文
     * @return Params参数串
     */
    public static String buildRequestParams(Context context) {
        String softID = context.getString(R.string.SoftID);
        String corpID = context.getString(R.string.CorpID);
        String BZID = context.getString(R.string.BZID);
        String MID = context.getString(R.string.MID);
        String softVersion = context.getString(R.string.softversion);
        String UID = context.getString(R.string.UID);
        String SCID = context.getString(R.string.SCID);
        String plusStr = context.getString(R.string.PlusStr);
        String softBuild = context.getString(R.string.softbuild);
        String HL = context.getString(R.string.HL);
        String wx = context.getString(R.string.WX);

        // Loaded once and then cached; a stored empty "loginstr" means the preferences are read
        // again on the next call.
        if (loginInfo.equals("")) {
            SharedPreferences preferences = context.getSharedPreferences("login",
                    Context.MODE_PRIVATE);
            loginInfo = preferences.getString("loginstr", "");
        }

        String ability = "&ability=11111111111";
        String gzip = "&gzip=" + gzipLevel;
        String version = "&Version=2.1";
        // plusStr is appended with no key of its own, so its text lands verbatim between
        // EncryptUserInfo and the device parameters.
        String params = ability + gzip + version
                + "&SoftVersion=" + softVersion + "&MID=" + MID + "&UID=" + UID
                + "&SoftBuild=" + softBuild + "&SoftID=" + softID
                + "&EncryptUserInfo=" + loginInfo + plusStr
                + buildNetworkParams(context)
                + "&CType=1,2,3,4,10,101,201,202,1101,1102,1108,1109,9901,9902"
                + "&HL=" + HL + "&LatLon=" + latLon + "&HasWX=" + wx;

        // Only one of these is added, in priority corpID, then BZID, then SCID. For example, an
        // empty corpID with BZID "5" gives "&BZID=5" even when SCID is also set.
        if (!corpID.equals(""))
            params += "&corpid=" + corpID;
        else if (!BZID.equals(""))
            params += "&BZID=" + BZID;
        else if (!SCID.equals(""))
            params += "&SCID=" + SCID;

        return params;
    }

    /**
     * 获取设备网络信息
     * 
     * @param context
     *            上下文
     * @return 参数串
     */
    private static String buildNetworkParams(Context context) {
        TelephonyManager phoneMgr = null;

        // Any exception from the telephony calls drops all device parameters and returns "", so
        // the request still builds.
        try {
            phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = phoneMgr.getDeviceId();
            String imsi = phoneMgr.getSubscriberId();

            String params = "";
            // Null identifiers are skipped, and imsi always comes before imei.
            if (imsi != null)
                params += "&imsi=" + imsi;
            if (imei != null)
                params += "&imei=" + imei;

            // Kept in its own try so that a failure here keeps the imsi/imei parameters already
            // built. UMTS, EDGE and GPRS share one proxy host value, and every other network type
            // gets the other.
            try {
                int networkType = phoneMgr.getNetworkType();
                if (networkType == TelephonyManager.NETWORK_TYPE_UMTS)
                    HttpJsonClient.proxyHost = "10.0.0.172";
                else if (networkType == TelephonyManager.NETWORK_TYPE_EDGE)
                    HttpJsonClient.proxyHost = "10.0.0.172";
                else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS)
                    HttpJsonClient.proxyHost = "10.0.0.172";
                else
                    HttpJsonClient.proxyHost = "10.0.0.200";
            } catch (Exception ex) { }

            return params;
        } catch (Exception ex) {
            return "";
        }
    }
}
