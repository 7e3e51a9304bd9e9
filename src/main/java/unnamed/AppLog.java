/*
 * Static helpers for the client, plus a small message record (id, category, timestamp, payload)
 * held by instances. The helpers cover debug-gated logging, byte and IP-address conversion, RSA
 * signature checks, dispatch of links met in web content, builders that fetch JSON pages from the
 * API server, dialogs, and session tracking. handleUrl and handleActionUrl return a ParsedUrl
 * telling the caller whether to keep loading in the web view or which action type was taken, while
 * many branches start activities, show dialogs or run tasks themselves. Each fetch method builds
 * its URL from ApiRequestParams.resolveApiUrl plus buildRequestParams, parses the
 * HttpJsonClient.getJson result into a page object, and passes IOException and JsonException to
 * the caller. The track methods call initSession before each TrackingAgent hook; trackExit also
 * enqueues an end event, waits briefly for the queue and starts a sender thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import norrinix.client1729098.ImageViewerActivity;
import norrinix.client1729098.MediaPlayerActivity;
import norrinix.client1729098.MyApplication;

public class AppLog {
  /**
   * Neither constructor assigns this, so it stays 0 unless set from outside.
   */
  public int index;
  public short category;
  public long messageId;
  /**
   * Whole seconds since the epoch, stored as an int.
   */
  public int timestamp;
  public byte[] payload;

  // Initialize from serialized message log
  public AppLog(DataInputStream in) {
    // Only the eight-byte messageId is read; category, timestamp and payload keep their defaults,
    // and if the read fails messageId stays 0 after the trace is printed.
    try {
      this.messageId = in.readLong();
      logDebug("TuisongService", "messageID = " + messageId);
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  public AppLog(short messageId, short category, byte[] payload) {
    this.category = category;
    this.messageId = messageId;
    this.payload = payload;

    // The short id widens to long unchanged; the timestamp drops milliseconds, e.g.
    // 1,700,000,000,999 ms becomes 1,700,000,000.
    long ms = Calendar.getInstance().getTimeInMillis();
    this.timestamp = (int) (ms / 1000);
  }

  public final static byte[] longToBytes(long value) {
    // Big-endian: the loop fills from the last byte back, taking the low 8 bits and then shifting
    // right by 8, so 258 (0x0102) gives {0,0,0,0,0,0,1,2} and -1 gives eight 0xFF bytes, since the
    // shift keeps the sign bits.
    byte[] bytes = new byte[8];
    for (int i = bytes.length - 1; i >= 0; i--) {
      bytes[i] = Long.valueOf(value & 0xFF).byteValue();
      value >>= 8;
    }
    return bytes;
  }

  public final static boolean verifySignature(String info, String sign, String publicKey) {
    // Checks a Base64 SHA1-with-RSA signature over the UTF-8 bytes of info, using a Base64
    // X.509-encoded public key; any exception (bad Base64, bad key, malformed signature) is caught
    // and reported as false, the same as a mismatch.
    boolean result = false;
    try {
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      byte[] keyBytes;
      keyBytes = Base64Codec.decode(publicKey);
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
      PublicKey key = keyFactory.generatePublic(keySpec);
      Signature signature = Signature.getInstance("SHA1WithRSA");
      signature.initVerify(key);
      byte[] toBeVerified = info.getBytes("utf-8");
      signature.update(toBeVerified); // 未被签名的数据
      byte[] signToBeverified = Base64Codec.decode(sign);
      result = signature.verify(signToBeverified);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Logs only when the debugLog string resource is exactly "1", and returns Log's result or 0.
   * MyApplication.instance must already be set; logError and logInfo use the same gate.
   */
  public static int logDebug(String tag, String content) {
    int result = 0;
    if (MyApplication.instance.getString(norrinix.client1729098.R.string.debugLog).equals("1"))
      result = Log.d(tag, content);
    return result;
  }

  public static int logError(String tag, String content) {
    int result = 0;
    if (MyApplication.instance.getString(norrinix.client1729098.R.string.debugLog).equals("1"))
      result = Log.e(tag, content);
    return result;
  }

  public static int logInfo(String tag, String content) {
    int result = 0;
    if (MyApplication.instance.getString(norrinix.client1729098.R.string.debugLog).equals("1"))
      result = Log.i(tag, content);
    return result;
  }

  public static void printDebug(String content) {
    // Same debugLog gate as logDebug, but the text goes to standard output instead of the Android
    // log.
    if (MyApplication.instance.getString(norrinix.client1729098.R.string.debugLog).equals("1"))
      System.out.println(content);
  }

  // Method: format iPaddress byte to String
  public static String joinIpAddress(final int[] address) {
    String result = "";
    for (int i = 0; i < address.length; i++) {
      if (i < address.length - 1)
        result += (address[i] + ".");
      else
        result += address[i];
    }
    return result;
  }

  public static Vector getLocalIpAddresses() {
    // Holds the host-address string of each non-loopback address on each interface, IPv4 and IPv6
    // alike; if listing the interfaces throws, the error goes through the debug gate and the empty
    // Vector is returned.
    Vector result = new Vector();
    try {
      for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
          .hasMoreElements(); ) {
        NetworkInterface intf = en.nextElement();
        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
            .hasMoreElements(); ) {
          InetAddress inetAddress = enumIpAddr.nextElement();
          if (!inetAddress.isLoopbackAddress()) {
            result.add(inetAddress.getHostAddress().toString());
          }
        }
      }
    } catch (SocketException ex) {
      logError("WifiPreference IpAddress", ex.toString());
    }
    return result;
  }

  public static byte[] parseIpBytes(String ip) {
    String[] parts = ip.split("\\.", 4);
    byte[] bytes = new byte[4];
    int i = 0;
    for (String part : parts) {
      bytes[i] = (byte) Short.parseShort(part);
      i++;
    }
    return bytes;
  }

  // 读取整个流的内容（不含换行符），读完后关闭流
  public static String readStream(InputStream stream) {
    // With no charset given, the reader uses the platform default; lines are joined with no
    // separator ("a\nb" gives "ab"), an IOException returns the text read so far, and only the
    // underlying stream is closed in finally.
    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
    StringBuilder builder = new StringBuilder();
    String line;
    try {
      while ((line = reader.readLine()) != null) {
        builder.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        stream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return builder.toString();
  }

  // 检测网址前缀
  public static ParsedUrl handleUrl(Activity activity, String url) {
    // Branches that handle the link themselves set loadInWebView to false.
    final ParsedUrl linkAction = new ParsedUrl();
    // Order matters: system schemes come first, then image URLs without a query, matched by
    // lower-case extension ("a.JPG" does not match; "img:x.jpg" is a protocol link, not an image
    // URL), then rtsp in any case, then the "protocol:rest" schemes.
    if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
      // 交由系统程序处理
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      linkAction.loadInWebView = false;
    } else {
      // 检测扩展名，判定为是否图片
      if (url.indexOf("?") < 0 && url.indexOf(":") == url.indexOf("://")
          && (url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".bmp")
              || url.endsWith(".png") || url.endsWith(".gif"))) {
        // 使用图片查看器
        Intent intentImageViewer = new Intent(activity, ImageViewerActivity.class);
        intentImageViewer.putExtra("SourceID", url);
        activity.startActivity(intentImageViewer);
        linkAction.loadInWebView = false;
      } else {
        logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);

        // rtsp://203.0.113.33/3gp.3gp
        if (url.toLowerCase().startsWith("rtsp://")) {
          Uri uri = Uri.parse(url);
          activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
          linkAction.loadInWebView = false;
        } else {
          final String[] parts = url.split(":");
          if (parts.length >= 2) {
            final String protocol = parts[0];
            final String relUrl = url.substring(protocol.length() + 1);
            if (protocol.equals("link")) {
              // The rest becomes linkUrl with navPath cleared, and the caller is told to load it.
              linkAction.linkUrl = relUrl;
              linkAction.navPath = "";
              linkAction.loadInWebView = true;
            }
            // 处理下载协议
            else if (protocol.equals("down")) {
              // Only a confirmation is shown here; the positive button's DownloadConfirmListener
              // receives relUrl and the activity, and the negative button gets
              // DownloadCancelListener.
              linkAction.loadInWebView = false;
              DialogInterface.OnClickListener okListener = new DownloadConfirmListener(relUrl, activity);
              DialogInterface.OnClickListener cancelListener = new DownloadCancelListener();
              Dialog myDialog = new AlertDialog.Builder(activity)
                  .setIcon(norrinix.client1729098.R.drawable.icon32x32)
                  .setTitle(norrinix.client1729098.R.string.prompt)
                  .setMessage(norrinix.client1729098.R.string.warnstring3)
                  .setPositiveButton(norrinix.client1729098.R.string.ensure, okListener)
                  .setNegativeButton(norrinix.client1729098.R.string.cancel, cancelListener).show();
            }
            // 处理img协议
            else if (protocol.equals("img")) {
              // Same confirm-first pattern as downloads, with ImageViewerListener receiving relUrl
              // on the positive button.
              linkAction.loadInWebView = false;
              DialogInterface.OnClickListener imageOk = new ImageViewerListener(activity, relUrl);
              DialogInterface.OnClickListener imageCancel = new ImageCancelListener();
              Dialog myDialog = new AlertDialog.Builder(activity)
                  .setIcon(norrinix.client1729098.R.drawable.icon32x32)
                  .setTitle(norrinix.client1729098.R.string.prompt)
                  .setMessage(norrinix.client1729098.R.string.warnstring9)
                  .setPositiveButton(norrinix.client1729098.R.string.ensure, imageOk)
                  .setNegativeButton(norrinix.client1729098.R.string.cancel, imageCancel).show();
            }
            // 处理媒体播放协议音频
            else if (protocol.equals("playaudio")) {
              // No MIME type is set, so the system picks an app from the URI alone; if none can
              // handle it, startActivity throws ActivityNotFoundException.
              Uri uri = Uri.parse(relUrl);
              // 调用本地音频播放
              activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
              linkAction.loadInWebView = false;
            }
            // 处理视频播放协议
            else if (protocol.equals("video")) {
              Uri uri = Uri.parse(relUrl);
              Intent intent = new Intent(activity, MediaPlayerActivity.class);
              intent.putExtra("url", uri);
              if (relUrl.startsWith("http://"))
                intent.setDataAndType(uri, "video/*");
              activity.startActivity(intent);
              linkAction.loadInWebView = false;
            } else if (protocol.equals("nav")) {
              // relUrl is both navPath and title, and the caller still loads the page.
              linkAction.navPath = relUrl;
              linkAction.isTask = true;
              linkAction.title = relUrl;
              linkAction.loadInWebView = true;
            }
            // 处理ACTION:动作协议
            else if (protocol.equals("action")) {
              // Only the value and type are recorded; the caller carries out action and
              // actiongroup links.
              linkAction.actionValue = relUrl;
              linkAction.loadInWebView = false;
              linkAction.type = ActionType.ACTION;
            }
            // 处理actiongroup:动作协议
            else if (protocol.equals("actiongroup")) {
              linkAction.actionValue = relUrl;
              linkAction.loadInWebView = false;
              linkAction.type = ActionType.ACTIONGROUP;
            }
            // 处理actionitem:动作协议
            else if (protocol.equals("actionitem")) {
              // A numeric rest such as "42" starts LoadItemTask for source id 42; otherwise
              // parseInt throws, the rest is URL-decoded and parsed as JSON into an ActionItem
              // that is launched directly, and if that fails too the decoded text is shown as a
              // long toast; the type is ACTIONITEM in every case.
              try {
                int sourceId = Integer.parseInt(relUrl);
                new LoadItemTask(activity, sourceId).execute();
              } catch (Exception ex) {
                String decoded = java.net.URLDecoder.decode(relUrl);
                try {
                  JsonObject json = new JsonObject(decoded);
                  ActionItem item = new ActionItem(json);
                  ActionLauncher.launch(activity, item, null);
                } catch (Exception ex1) {
                  Toast.makeText(activity, decoded, Toast.LENGTH_LONG).show();
                }
              }
              linkAction.type = ActionType.ACTIONITEM;
              linkAction.loadInWebView = false;
            }
            // 处理actionitems:动作协议
            else if (protocol.equals("actionitems")) {
              // 启动加载菜单项任务
              new LoadItemsTask(activity).execute(relUrl, false);
              // LoadItemsTask is given relUrl and false as its two execute arguments.
              linkAction.type = ActionType.ACTIONITEMS;
              linkAction.loadInWebView = false;
            }
            // 处理innerurl:内部URL
            else if (protocol.equals("innerurl")) {
              // Opens at once with type 10, action 0 and the rest of the URL as source id and
              // url.
              ActionItem innerUrlItem = new ActionItem();
              innerUrlItem.type = 10;
              innerUrlItem.actionId = 0;
              innerUrlItem.sourceId = relUrl;
              innerUrlItem.url = relUrl;
              // 开启动作
              ActionLauncher.launch(activity, innerUrlItem, null);
              linkAction.loadInWebView = false;
            }
            // 未识别类型
            else {
              // loadInWebView is not touched on this path, so it keeps whatever value ParsedUrl
              // starts with.
              linkAction.unrecognized = true;
            }
          } else {
            linkAction.unrecognized = true;
          }
        }

      }
    }
    return linkAction;
  }

  /**
   * 处理特殊动作协议，如 actionitems:
   */
  public static ParsedUrl handleActionUrl(Context context, String url) {
    // Takes any Context instead of an Activity and handles only img, actionitem and actionitems,
    // splitting the URL the same way as handleUrl; the img branch uses ImageViewerContextListener,
    // and the actionitem fallback also prints the parse exception.
    ParsedUrl result = new ParsedUrl();
    String[] strs = url.split(":");
    if (strs.length >= 2) {
      String verb = strs[0];
      String param = url.substring(verb.length() + 1);
      if (verb.equals("img")) {
        DialogInterface.OnClickListener okListener = new ImageViewerContextListener(context, param);
        DialogInterface.OnClickListener cancelListener = new ImageCancelListener();
        Dialog dialog = new AlertDialog.Builder(context)
            .setIcon(norrinix.client1729098.R.drawable.icon32x32)
            .setTitle(norrinix.client1729098.R.string.prompt)
            .setMessage(norrinix.client1729098.R.string.warnstring9)
            .setPositiveButton(norrinix.client1729098.R.string.ensure, okListener)
            .setNegativeButton(norrinix.client1729098.R.string.cancel, cancelListener).show();
        result.loadInWebView = false;
      } else if (verb.equals("actionitem")) {
        try {
          int sourceId = Integer.parseInt(param);
          new LoadItemTask(context, sourceId).execute();
        } catch (Exception ex) {
          ex.printStackTrace();
          String decoded = java.net.URLDecoder.decode(param);
          try {
            JsonObject json = new JsonObject(decoded);
            ActionItem item = new ActionItem(json);
            ActionLauncher.launch(context, item, null);
          } catch (Exception ex1) {
            Toast.makeText(context, decoded, Toast.LENGTH_LONG).show();
          }
        }
        // Set whether the item came from LoadItemTask, the JSON fallback or the toast.
        result.type = ActionType.ACTIONITEM;
        result.loadInWebView = false;
      } else if (verb.equals("actionitems")) {
        new LoadItemsTask(context).execute(param, false);
        result.type = ActionType.ACTIONITEMS;
        result.loadInWebView = false;
      }
      // 未识别类型
      else {
        result.unrecognized = true;
      }
    } else {
      result.unrecognized = true;
    }
    return result;
  }

  public static String buildImageUrl(Context ctx, String url, int limitWidth) {
    // The base comes from the ImageURL string resource through resolveApiUrl, and url is appended
    // as given; e.g. limitWidth 320 and "a.png" give
    // ".../utility/ImageShow.ashx?LimitWidth=320&U=a.png" followed by the common request
    // parameters.
    return ApiRequestParams.resolveApiUrl(ctx, ctx.getString(norrinix.client1729098.R.string.ImageURL)) + "/utility/ImageShow.ashx?"
        + "LimitWidth=" + limitWidth + "&U=" + url + ApiRequestParams.buildRequestParams(ctx);
  }

  public static String buildSizedImageUrl(Context ctx, String url, int limitWidth, int limitHeight) {
    String param = ApiRequestParams.buildRequestParams(ctx);
    // Cuts from "&LatLon" up to, but not including, "&HasWX"; both must be present with LatLon
    // first, or substring throws StringIndexOutOfBoundsException. "&A=1&LatLon=x&HasWX=0" becomes
    // "&A=1&HasWX=0", and replace removes every copy of that text.
    String latLonPart = param.substring(param.indexOf("&LatLon"), param.indexOf("&HasWX"));
    String shortParams = param.replace(latLonPart, "");
    // URLs containing that host marker skip the ImageShow wrapper and are returned URL-decoded.
    if (url.indexOf("img.service.example") < 0)
      return ApiRequestParams.resolveApiUrl(ctx, ctx.getString(norrinix.client1729098.R.string.ImageURL)) + "/utility/ImageShow.ashx?"
          + "LimitWidth=" + limitWidth + "&LimitHeight=" + limitHeight + "&U=" + url + shortParams;
    else if (url.indexOf("img.service.example") >= 0)
      return java.net.URLDecoder.decode(url);
    else
      return "";
  }

  public static ActionItem3 fetchAction(Context context, int zId, int actionId, String sourceId,
      String extraParam, ActionItem item, boolean flag) throws IOException, JsonException {
    // extraParam is appended raw, so it must start with "&"; a null sourceId or extraParam is left
    // out, and timeoutMs serves both as the timeout and, through the >= 0 test, as getJson's
    // fourth argument.
    String url = ApiRequestParams.resolveApiUrl(context, item.server) + "/action/Show."
        + ApiRequestParams.format + "?ActionID=" + actionId + "&ZID=" + zId
        + ApiRequestParams.buildRequestParams(context);
    if (sourceId != null)
      url += ("&SourceID=" + sourceId);
    if (extraParam != null)
      url += extraParam;
    JsonObject json = HttpJsonClient.getJson(context, url, item.timeoutMs, item.timeoutMs >= 0,
        false);
    ActionItem3 page = new ActionItem3(json);
    return page;
  }

  public static HtmlPageInfo fetchContentPage(Context context, int zId, int actionId,
      String sourceId, String extraParam, int currentPage, int noOptimize, String nav,
      String defaultAction, int picWidth, ActionItem item, boolean flag)
      throws IOException, JsonException {
    // sourceId, nav and defaultAction must not be null, since equals is called on them; an empty
    // string leaves that parameter out, defaultAction is sent as Refresh, and flag becomes
    // getJson's last argument.
    String url = ApiRequestParams.resolveApiUrl(context, item.server) + "/content/Show."
        + ApiRequestParams.format + "?ZID=" + zId + "&ActionID=" + actionId + "&PageSize=9999999";
    url += "&HtmlEncode=1&PicWidth=" + picWidth + "&CurrentPage=" + currentPage
        + ApiRequestParams.buildRequestParams(context) + extraParam + "&NoOptimize=" + noOptimize;
    if (!sourceId.equals(""))
      url += "&SourceID=" + sourceId;
    if (!nav.equals(""))
      url += "&Nav=" + nav;
    if (!defaultAction.equals(""))
      url += ("&Refresh=" + defaultAction);
    JsonObject json = HttpJsonClient.getJson(context, url, item.timeoutMs, item.timeoutMs >= 0,
        flag);
    HtmlPageInfo page = new HtmlPageInfo(json);
    return page;
  }

  public static HtmlPageInfo fetchDefaultContentPage(Context context, int zId, int actionId,
      String sourceId, String extraParam, int currentPage, int noOptimize, String nav,
      String defaultAction, int picWidth, ActionItem item, boolean flag)
      throws IOException, JsonException {
    // Same URL shape as fetchContentPage, but page size 20, picture width 200, page 1, extid=4 and
    // NoOptimize=0 are written into the URL, and getJson's last argument is always true.
    String url = ApiRequestParams.resolveApiUrl(context, item.server) + "/content/Show."
        + ApiRequestParams.format + "?ZID=" + zId + "&ActionID=" + actionId + "&PageSize=20";
    url += "&HtmlEncode=1" + "&PicWidth=200&CurrentPage=1&extid=4"
        + ApiRequestParams.buildRequestParams(context) + extraParam + "&NoOptimize=0";
    if (!sourceId.equals(""))
      url += "&SourceID=" + sourceId;
    if (!nav.equals(""))
      url += "&Nav=" + nav;
    if (!defaultAction.equals(""))
      url += ("&Refresh=" + defaultAction);
    JsonObject json = HttpJsonClient.getJson(context, url, item.timeoutMs, item.timeoutMs >= 0, true);
    HtmlPageInfo page = new HtmlPageInfo(json);
    return page;
  }

  // 将 "key=value" 形式的片段按分隔符拆分，组装成 JSON 对象
  public static JSONObject splitToJson(String text, String separator) {
    JSONObject result = new JSONObject();
    try {
      // The separator is a regular expression, as in String.split, and each value is everything
      // after the first "=", so "a=1;b=x=y" with ";" gives {"a":"1","b":"x=y"}; a repeated key
      // keeps its last value, and a piece with no "=" makes substring throw, which ends the loop
      // with the pairs added so far, so "" gives an empty object.
      String[] pairs = text.split(separator);
      for (int i = 0; i < pairs.length; i++) {
        String[] keyValue = pairs[i].split("=");
        result.put(keyValue[0], pairs[i].substring(keyValue[0].length() + 1));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static ChannelGroup fetchZidItems(Context context, int groupId, boolean simple, boolean flag)
      throws IOException, JsonException {
    // An empty server name lets resolveApiUrl choose the default host, and simple becomes IsPush=1
    // or 0; the call uses timeout 0 with fixed flags.
    String url = ApiRequestParams.resolveApiUrl(context, "") + "/content/ZIDItems."
        + ApiRequestParams.format + "?ZID=" + groupId + "&IsPush=" + (simple ? "1" : "0")
        + ApiRequestParams.buildRequestParams(context);
    JsonObject json = HttpJsonClient.getJson(context, url, 0, true, false);
    ChannelGroup group = new ChannelGroup(json);
    return group;
  }

  public static ActionItemResult fetchActionItem(Context context, boolean simple, int actionId)
      throws IOException, JsonException {
    // Built like fetchZidItems, with actionId sent as ID.
    String url = ApiRequestParams.resolveApiUrl(context, "") + "/content/ZActionitem."
        + ApiRequestParams.format + "?IsPush=" + (simple ? "1" : "0") + "&ID=" + actionId
        + ApiRequestParams.buildRequestParams(context);
    JsonObject json = HttpJsonClient.getJson(context, url, 0, true, false);
    ActionItemResult result = new ActionItemResult(json);
    return result;
  }

  public static ListPageSimpleResult fetchListPageSimple(Context context, ActionItem item,
      int currentPage, boolean flag) throws IOException, JsonException {
    // item.actionParam is inserted straight after the ZID value, so it must be empty or begin with
    // "&".
    String url = ApiRequestParams.resolveApiUrl(context, item.server) + "/content/List."
        + ApiRequestParams.format + "?ActionID=" + item.actionId + "&SourceID=" + item.sourceId + "&ZID="
        + item.zid + item.actionParam + "&TEXTHTML=1&CurrentPage=" + currentPage + "&UIControl="
        + item.uiControl + ApiRequestParams.buildRequestParams(context);

    JsonObject json = HttpJsonClient.getJson(context, url, item.timeoutMs, item.timeoutMs >= 0,
        false);
    ListPageSimpleResult result = new ListPageSimpleResult(json);
    return result;
  }

  public static ListInfo fetchListPage(Context context, ActionItem item, String extraParam, int currentPage,
      int picWidth, boolean flag) throws IOException, JsonException {
    String url = ApiRequestParams.resolveApiUrl(context, item.server) + "/content/List."
        + ApiRequestParams.format + "?ActionID=" + item.actionId + "&SourceID=" + item.sourceId + "&ZID="
        + item.zid + item.actionParam + "&TEXTHTML=1&CurrentPage=" + currentPage + "&PicWidth="
        + picWidth + "&UIControl=" + item.uiControl + ApiRequestParams.buildRequestParams(context) + extraParam;
    // For uiControl 6 the very large page size is added after all other parameters, including
    // extraParam.
    if (item.uiControl == 6)
      url += "&PageSize=9999999";
    JsonObject json = HttpJsonClient.getJson(context, url, item.timeoutMs, item.timeoutMs >= 0,
        flag);
    ListInfo list = new ListInfo(json);
    return list;
  }

  public static ModulePage fetchDynaPage(Context context, int dynaId, String extraParam)
      throws IOException, JsonException {
    // A null extraParam counts as empty; here it comes before the common request parameters.
    String url = ApiRequestParams.resolveApiUrl(context, "") + "/content/DynaPage."
        + ApiRequestParams.format + "?DynaID=" + dynaId + "&PageSize=20"
        + (extraParam == null ? "" : extraParam) + ApiRequestParams.buildRequestParams(context);
    JsonObject json = HttpJsonClient.getJson(context, url, 0, false, true);
    ModulePage page = new ModulePage(json);
    return page;
  }

  public static void showAlert(Activity activity, String title, String message, int iconId) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setIcon(iconId);
    builder.setTitle(title);
    builder.setMessage(message);
    // The only button has a null listener, so tapping it just closes the dialog.
    builder.setPositiveButton(norrinix.client1729098.R.string.ensure, null);
    builder.show();
  }

  public static ProgressDialog showProgressDialog(Context context, CharSequence title,
      CharSequence text, boolean b) {
    ProgressDialog dialog = new ProgressDialog(context);
    dialog.setTitle(null);
    dialog.setMessage(text);
    dialog.setIndeterminate(false);
    // Back cannot close the dialog, so the cancel listener runs only if code calls cancel(); the
    // caller must dismiss the returned dialog.
    dialog.setCancelable(false);
    dialog.setOnCancelListener(new ProgressCancelListener());
    dialog.show();
    return dialog;
  }

  public static void trackCreate(Activity activity) {
    // initSession runs first so session state exists whichever lifecycle hook comes first;
    // failures are logged with Log.d directly, outside the debugLog gate, and the same holds for
    // trackPause and trackResume.
    try {
      // 初始化以及更新session
      initSession(activity);
      TrackingAgent.onCreate(activity);
    } catch (Exception e) {
      Log.d("CNZZ", "Exception onCreate!");
    }
  }

  public static void trackPause(Activity activity) {
    try {
      // 初始化以及更新session
      initSession(activity);
      TrackingAgent.onPause(activity);
    } catch (Exception e) {
      Log.d("CNZZ", "Exception onPause!");
    }
  }

  public static void trackResume(Activity activity) {
    try {
      // 初始化以及更新session
      initSession(activity);
      TrackingAgent.onResume(activity);
    } catch (Exception e) {
      Log.d("CNZZ", "Exception onResume!");
    }
  }

  // 首次调用时初始化会话状态并入队会话开始消息
  public static void initSession(Context context) {
    // Holding the class lock makes the check-and-set atomic, so only the first caller records the
    // start time and enqueues the start event (type 3); the application context is kept, which
    // outlives the context passed in.
    synchronized (SessionState.class) {
      if (!SessionState.initialized) {
        SessionState.startTime = System.currentTimeMillis();
        SessionState.appContext = context.getApplicationContext();
        SessionState.initialized = true;
        SessionState.exited = false;
        EventQueue.getInstance().enqueue(3, 0, 0, null);
      }
    }
    EventQueue.getInstance();
  }

  public static boolean trackExit(Context context) {
    boolean res = false;
    try {
      initSession(context);

      // The end event is a JSON array of [end-event code, "SessionEndEvent", current milliseconds,
      // empty object], enqueued as text.
      JSONArray metadata = new JSONArray();
      // 加入SessionEndEvent
      metadata.put(EventType.SESSION_END.getCode());
      metadata.put("SessionEndEvent");
      metadata.put(System.currentTimeMillis());
      metadata.put(new JSONObject());
      // 入队
      EventQueue.getInstance().enqueue(1, 1, 1, metadata.toString());

      // 判断EventQueue里面是否还有消息
      int count = 0;
      // Waits while the queue is busy, at most 40 sleeps of 50 ms (about 2 seconds), blocking the
      // calling thread; the sender starts whether or not the queue has drained.
      while (EventQueue.getInstance().isBusy()) {
        if (count >= 40)
          break;
        count++;
        SystemClock.sleep(50);
      }
      // 启动mainthread发包
      SessionSender sender = new SessionSender(true);
      sender.start();
      // true means the sender thread was started; any exception before that gives false.
      res = true;
    } catch (Exception e) {
      Log.d("CNZZ", "Exception onExit!");
      res = false;
    }
    return res;
  }

}
