/*
 * Fetches JSON, images and multipart uploads over HTTP with retries and an optional HTTP proxy,
 * and keeps a JSON file cache on external storage. getJson checks the cache first and then hands
 * off to requestJson. requestJson makes the network request, writes good replies to the cache and
 * falls back to the cache when the network fails. Every network method runs the same loop: up to
 * four attempts on IOException, switching between direct and proxy mode from the error text, and
 * stopping at once on a timeout, a bad URL or a non-200 status. Failures end as a
 * java.lang.Exception carrying a string-resource message, rethrown through sneakyThrow without a
 * throws clause.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.JsonReader;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import norrinix.client1729098.R;

/**
 * All members are static, so the timeout and both proxy flags are one state shared by every call
 * and every thread in the process.
 */
public final class HttpJsonClient
{
    /**
     * Milliseconds. The requestJson and downloadImage paths apply it as both the connect timeout
     * and the read timeout. The Apache-client methods and postMultipart do not read it.
     */
    private static int timeoutMs = 10000;
    /**
     * Proxy mode for the current attempt. Each network method resets it to false on entry, and the
     * IOException handlers change it between attempts.
     */
    private static boolean usingProxy = false;
    /**
     * Carries proxy mode from one call to the next. It is copied from usingProxy after a
     * successful reply. While it is true, every attempt uses the proxy whatever usingProxy holds,
     * because the mode check ORs the two flags.
     */
    private static boolean proxyFallback = false;
    /**
     * Public and mutable. The HttpURLConnection-based methods read it on each proxy attempt and
     * always pair it with port 80.
     */
    public static String proxyHost = "10.0.0.172";

    /**
     * Returns the JSON payload for serverUrl. A fresh enough cache file on external storage is
     * used first, unless caching is off (cacheTime <= 0 or !useCache) or forceRequest is set.
     * cacheTime is in seconds.
     */
    public static JsonObject getJson(Context context, String serverUrl, int cacheTime, boolean useCache, boolean forceRequest) throws IOException, JsonException
    {
        // The cache is read up front only when all three conditions hold; otherwise the call goes
        // straight to the network. requestJson may still read the cache after a network failure.
        if ((cacheTime > 0) && (useCache) && (!forceRequest))
        {
            String cachefilename = "ZHUI_JSONCACHE_" + DisplayUtil.encodeName(serverUrl) + ".json";
            // Without mounted external storage the up-front cache check is skipped and only
            // logged; the network request still follows.
            if (Environment.getExternalStorageState().equals("mounted"))
            {
                // The path is external storage, then Android/data/<package>/files/, then the file
                // name. requestJson builds the same path when writing the cache and when falling
                // back.
                String fullfilename = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Android/data/" + context.getPackageName()
                        + "/files/" + cachefilename;
                File f = new File(fullfilename);
                if (f.exists())
                {
                    // The age is in whole seconds and the test is strict. With cacheTime 60, a
                    // file written 59.9 s ago is used, one written 60 s or more ago is not.
                    long ageSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - f.lastModified());
                    if (ageSeconds < cacheTime)
                    {
                        // The stream is closed in finally even when parsing fails. A JsonException
                        // from a bad cache file propagates out of getJson instead of falling
                        // through to the network.
                        FileInputStream fis = new FileInputStream(f);
                        JsonReader reader = new JsonReader(new InputStreamReader(fis, "UTF-8"));
                        JsonObject payload;
                        try
                        {
                            payload = new JsonObject(reader);
                        } finally
                        {
                            fis.close();
                        }
                        AppLog.logDebug("ZhuiDebug", "Load From Cache,CacheTime:" + ageSeconds);

                        return payload;
                    } else
                    {
                        AppLog.logDebug("ZhuiDebug", "Outof CahceTime:" + ageSeconds);
                    }
                }
            } else
            {
                AppLog.logDebug("ZhuiDebug", "NoSDCard");
            }
        }
        JsonObject actionpayload = null;
        // Long URLs are sent as a POST. If the URL has a '?' after position 0 and is longer than
        // 1000 chars, the part before '?' becomes the target and the rest becomes the form body.
        // For example, a 1200-char URL with '?' at index 40 posts the 1159 chars after it to the
        // first 40 chars. Shorter URLs, and ones that begin with '?', go as a plain GET with the
        // query left in place.
        if ((serverUrl.indexOf("?") > 0) && (serverUrl.length() > 1000))
        {
            String strUrl = "";
            strUrl = serverUrl.substring(0, serverUrl.indexOf("?"));
            String xParam = serverUrl.substring(serverUrl.indexOf("?") + 1);
            actionpayload = requestJson(context, strUrl, xParam, cacheTime, useCache);
        } else
        {
            // An empty xParam is what makes requestJson choose GET rather than POST.
            String xParam = "";
            actionpayload = requestJson(context, serverUrl, xParam, cacheTime, useCache);
        }
        return actionpayload;
    }

    /**
     * Runs the request loop and returns the parsed payload on a 200 reply. On failure it tries the
     * cache when useCache is true, and if that gives nothing it throws with the last error text.
     */
    private static JsonObject requestJson(Context context, String serverUrl, String xParam, int cacheTime, boolean useCache)
    {
        try
        {
            JsonObject payload = null;
            // Counts IOExceptions only; other failures stop the loop without touching it.
            int retryCount = 0;
            boolean reTry = true;
            // Resets the mode so this call starts direct, unless proxyFallback carries proxy mode
            // over from an earlier success.
            usingProxy = false;
            // Holds the text of the last failure. It becomes the message of the exception thrown
            // after the loop.
            String errorString = "";
            // This sets a process-wide system property, not a per-connection option, and it is set
            // again on every call.
            System.setProperty("http.keepAlive", "false");
            // The loop ends either by returning a payload or by a handler or status check clearing
            // reTry. Only the IOException handler can set reTry back to true.
            while (reTry)
            {
                try
                {
                    // 优先使用IPv4地址
                    System.setProperty("java.net.preferIPv6Addresses", "false");
                    AppLog.logDebug("ZhuiDebug", "proxy:" + usingProxy + ":retryCount:" + retryCount + ":GetJSONObject:" + serverUrl + ":param:" + xParam);
                    URL url = new URL(serverUrl);

                    HttpURLConnection conn = null;
                    // The proxy is used if this call switched to it after an IOException or if an
                    // earlier success went through it. usingProxy is then set so that the handlers
                    // and proxyFallback see the mode this attempt actually used.
                    if (usingProxy || proxyFallback)
                    {
                        usingProxy = true;
                        Log.d("ZhuiDebug", "尝试使用代理连接");
                        conn = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, 80)));
                    } else
                    {
                        conn = (HttpURLConnection) url.openConnection();
                    }

                    // 设置连接超时时间
                    conn.setConnectTimeout(timeoutMs);
                    conn.setReadTimeout(timeoutMs);
                    // A non-empty xParam turns the request into a form POST. setDoOutput has to be
                    // set before getOutputStream is called further down.
                    if (!xParam.equals(""))
                    {
                        // Send request
                        conn.setDoOutput(true);
                        conn.setDoInput(true);
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    } else
                    {
                        conn.setRequestMethod("GET");
                    }

                    conn.setUseCaches(false);
                    conn.setRequestProperty("Charset", "UTF-8");
                    // gzip is requested here, and the reply is decoded by hand below according to
                    // its Content-Encoding header.
                    conn.setRequestProperty("Accept-Encoding", "gzip");
                    if (!xParam.equals(""))
                    {
                        // writeBytes keeps only the low byte of each char, so xParam has to be
                        // ASCII already, for example percent-encoded. The body is written before
                        // getResponseCode sends the request.
                        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                        wr.writeBytes(xParam);
                        wr.flush();
                        wr.close();
                    }
                    AppLog.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_EndLinkStart");
                    conn.connect();
                    // Get response
                    int status = conn.getResponseCode();
                    AppLog.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_MiddleLinkEnd");
                    // Any status other than 200 stops retrying without reading the body. continue
                    // jumps to the loop test, which now fails, so control moves to the cache
                    // fallback. For example, a 404 leaves errorString as errorstring1 followed by
                    // "404".
                    if (status != HttpURLConnection.HTTP_OK)
                    {
                        reTry = false;
                        errorString = context.getString(R.string.errorstring1) + status;
                        conn.disconnect();
                        continue;
                    }
                    // A 200 reply records the mode that worked. If this attempt went through the
                    // proxy, the next call to any of these methods starts through it too.
                    proxyFallback = usingProxy;
                    InputStream is = conn.getInputStream();

                    String encoding = conn.getContentEncoding();
                    // The header is compared case-insensitively, so "GZIP" also triggers decoding.
                    // Any other encoding is read as it arrives.
                    if (encoding != null && encoding.equalsIgnoreCase("gzip"))
                    {
                        is = new GZIPInputStream(is);
                    }
                    AppLog.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_JSONStart");
                    JsonReader reader = new JsonReader(new InputStreamReader(is, "UTF-8"));
                    try
                    {
                        payload = new JsonObject(reader);
                    } catch (JsonException e)
                    {
                        // The stream and connection are closed here before the rethrow. The
                        // rethrown exception lands in the JsonException handler of this same try,
                        // which stops retrying and moves on to the cache fallback.
                        is.close();
                        conn.disconnect();
                        throw e;
                    }
                    AppLog.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_JSONEnd");
                    // A response is cached only when cacheTime > 0 and StatusInfo.Status is
                    // exactly the string "1". Other statuses are returned to the caller but never
                    // written.
                    if ((cacheTime > 0) && (payload.has("StatusInfo")))
                    {
                        JsonObject statusInfo = payload.getObject("StatusInfo");
                        String statusvalue = statusInfo.getString("Status");
                        if (statusvalue.equals("1"))
                        {
                            // The name and path are built the same way as in getJson's read path.
                            String cachefilename = "ZHUI_JSONCACHE_" + DisplayUtil.encodeName(serverUrl) + ".json";
                            if (Environment.getExternalStorageState().equals("mounted"))
                            {
                                String fullfilename = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Android/data/"
                                        + context.getPackageName() + "/files/" + cachefilename;
                                try
                                {
                                    // f and destFile name the same path. Parent directories are
                                    // created only when the file is missing, and then the file is
                                    // opened with append false, so an old cache entry is
                                    // overwritten.
                                    File f = new File(fullfilename);
                                    File destFile = new File(fullfilename);
                                    if (!f.exists())
                                    {
                                        destFile.getParentFile().mkdirs();
                                        f.createNewFile();
                                    }
                                    FileOutputStream fos = new FileOutputStream(f, false);
                                    // The cached form is payload.toString() in UTF-8, which the
                                    // cache readers parse back with JsonReader.
                                    fos.write(payload.toString().getBytes("UTF-8"));
                                    fos.close();
                                } catch (Exception ex)
                                {
                                    // A failed cache write is only printed; the payload is still
                                    // returned.
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }

                    // The stream and connection are closed on this success path and when the
                    // reply does not parse. Other exits through a catch leave them to the runtime.
                    is.close();
                    conn.disconnect();
                    return payload;
                } catch (MalformedURLException e)
                {
                    // A malformed URL cannot succeed on a retry, so the loop stops.
                    reTry = false;
                    errorString = context.getString(R.string.errorstring2) + serverUrl;
                } catch (SocketTimeoutException e)
                {
                    // SocketTimeoutException is a subclass of IOException, so it has to be caught
                    // before the IOException handler. A timeout stops the loop instead of counting
                    // as a retry.
                    AppLog.logDebug("ZhuiNetworkError", "SocketTimeoutException:" + e.getMessage() + ",当前proxy：" + usingProxy);
                    reTry = false;
                    errorString = context.getString(R.string.errorstring3);
                } catch (IOException e)
                {
                    AppLog.logDebug("ZhuiNetworkError", "IOException:" + e.getMessage());
                    // The first three IOExceptions retry and the fourth stops, so there are at
                    // most four attempts. Trace: retryCount goes 1, 2 and 3 with reTry true, then
                    // 4 with reTry false and errorstring4.
                    retryCount++;
                    if (retryCount <= 3)
                    {
                        reTry = true;
                    } else
                    {
                        reTry = false;
                        errorString = context.getString(R.string.errorstring4);
                    }
                    // String.valueOf turns a null message into "null", so the search cannot throw.
                    // If the message contains "unreachable" or "unresolved" and the attempt was
                    // direct, the next attempt goes through the proxy. Any other IOException, or
                    // one already through the proxy, sends the next attempt direct, unless
                    // proxyFallback forces the proxy.
                    if (((String.valueOf(e.getMessage()).toLowerCase().indexOf("unreachable") >= 0) || (String.valueOf(e.getMessage()).toLowerCase().indexOf("unresolved") >= 0)) && !usingProxy)
                    {
                        Log.d("ZhuiDebug", "尝试使用代理连接");
                        usingProxy = true;
                    } else
                    {
                        if (usingProxy)
                        {
                            usingProxy = false;
                        }
                    }
                } catch (JsonException e)
                {
                    // Reached when the network reply does not parse. This stops the loop without a
                    // retry.
                    reTry = false;
                    errorString = context.getString(R.string.errorstring5);
                    e.printStackTrace();
                } catch (Exception e)
                {
                    // Any other exception, runtime ones included, stops the loop with
                    // errorstring6.
                    reTry = false;
                    errorString = context.getString(R.string.errorstring6);
                    e.printStackTrace();
                }
            }
            // Fallback after the network gives up. It ignores forceRequest but keeps the same age
            // limit, so with cacheTime <= 0 nothing is ever loaded here.
            if (useCache)
            {
                AppLog.logDebug("ZhuiDebug", "NetWork Error:" + errorString);
                String cachefilename = "ZHUI_JSONCACHE_" + DisplayUtil.encodeName(serverUrl) + ".json";
                if (Environment.getExternalStorageState().equals("mounted"))
                {
                    String fullfilename = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Android/data/" + context.getPackageName()
                            + "/files/" + cachefilename;
                    File f = new File(fullfilename);
                    if (f.exists())
                    {
                        long ageSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - f.lastModified());
                        if (ageSeconds < cacheTime)
                        {
                            // If the fallback file does not parse, its JsonException leaves
                            // through sneakyThrow in place of the network error.
                            FileInputStream fis = new FileInputStream(f);
                            JsonReader reader = new JsonReader(new InputStreamReader(fis, "UTF-8"));
                            try
                            {
                                payload = new JsonObject(reader);
                            } finally
                            {
                                fis.close();
                            }
                            AppLog.logDebug("ZhuiDebug", "Load From Cache,CacheTime:" + ageSeconds);
                            return payload;
                        } else
                        {
                            AppLog.logDebug("ZhuiDebug", "Outof CahceTime:" + ageSeconds);
                        }
                    }
                } else
                {
                    AppLog.logDebug("ZhuiDebug", "NoSDCard");
                }
            }
            // The outer catch takes this at once and rethrows it through sneakyThrow, so callers
            // see a plain java.lang.Exception whose message is errorString.
            Exception ex = new Exception(errorString);
            throw ex;
        } catch (Throwable t)
        {
            // Every throwable leaves unchanged and unwrapped, checked exceptions included.
            throw sneakyThrow(t);
        }
    }

    /**
     * Downloads serverUrl with GET into a file and returns that file's path. The path is
     * fileSaveName plus an extension chosen from the Content-Type. fileSaveName is passed to File
     * as given, so a relative name resolves against the process working directory. Retry and proxy
     * rules match requestJson, but there is no cache.
     */
    public static String downloadImage(Context context, String serverUrl, String fileSaveName)
    {
        try
        {
            int retryCount = 0;
            String fileName = fileSaveName;
            boolean reTry = true;
            usingProxy = false;
            String errorString = "";

            String contentType = "";
            System.setProperty("http.keepAlive", "false");
            AppLog.logDebug("ZhuiDebug", "DownloadImageToFile url = " + serverUrl);
            while (reTry)
            {
                try
                {
                    URL url = new URL(serverUrl);

                    HttpURLConnection conn = null;
                    if (usingProxy || proxyFallback)
                    {
                        usingProxy = true;
                        Log.d("ZhuiDebug", "尝试使用代理连接");
                        conn = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, 80)));
                    } else
                    {
                        conn = (HttpURLConnection) url.openConnection();
                    }
                    // 设置连接超时时间
                    conn.setConnectTimeout(timeoutMs);
                    conn.setReadTimeout(timeoutMs);
                    conn.setRequestMethod("GET");
                    conn.setUseCaches(false);
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("Accept-Encoding", "gzip");
                    conn.connect();
                    // Get response
                    int status = conn.getResponseCode();
                    // A missing Content-Type becomes "", which matches none of the extensions
                    // below.
                    contentType = conn.getContentType();
                    if (contentType == null)
                        contentType = "";
                    // A non-200 status stops the loop without reading the body. The method then
                    // throws with errorstring1 plus the status code.
                    if (status != HttpURLConnection.HTTP_OK)
                    {
                        reTry = false;
                        errorString = context.getString(R.string.errorstring1) + status;
                        conn.disconnect();
                    } else
                    {
                        proxyFallback = usingProxy;
                        InputStream is = conn.getInputStream();
                        String encoding = conn.getContentEncoding();
                        if (encoding != null && encoding.equalsIgnoreCase("gzip"))
                        {
                            is = new GZIPInputStream(is);
                        }
                        // The tests use endsWith on the lowercased type, in this order. For
                        // example, "image/jpeg" fails the jpg test and gets ".jpeg", and
                        // "image/png" gets ".png". A type with parameters, such as "image/png;
                        // q=1", or an unlisted type such as "image/webp", leaves the name without
                        // an extension.
                        if (contentType.toLowerCase().endsWith("png"))
                        {
                            fileName = fileSaveName + ".png";
                        } else if (contentType.toLowerCase().endsWith("jpg"))
                        {
                            fileName = fileSaveName + ".jpg";
                        } else if (contentType.toLowerCase().endsWith("jpeg"))
                        {
                            fileName = fileSaveName + ".jpeg";
                        } else if (contentType.toLowerCase().endsWith("bmp"))
                        {
                            fileName = fileSaveName + ".bmp";
                        } else if (contentType.toLowerCase().endsWith("gif"))
                        {
                            fileName = fileSaveName + ".gif";
                        }
                        // FileOutputStream creates the file or truncates an existing one at this
                        // path.
                        File destFile = new File(fileName);
                        FileOutputStream fos = new FileOutputStream(destFile);

                        // Copies in 5000-byte chunks until read returns -1. fos is closed in
                        // finally, but a read error still reaches the IOException handler. A retry
                        // then truncates and rewrites the file from the start.
                        byte[] buffer = new byte[5000];
                        int bytesRead;
                        try
                        {
                            while ((bytesRead = is.read(buffer)) != -1)
                            {
                                fos.write(buffer, 0, bytesRead);
                            }
                            fos.flush();
                        } finally
                        {
                            fos.close();
                        }

                        is.close();
                        conn.disconnect();
                        // The returned path may differ from fileSaveName because of the added
                        // extension.
                        return fileName;
                    }
                } catch (MalformedURLException e)
                {
                    reTry = false;
                    errorString = context.getString(R.string.errorstring2) + serverUrl;
                } catch (SocketTimeoutException e)
                {
                    AppLog.logDebug("ZhuiNetworkError", "SocketTimeoutException:" + e.getMessage() + ",当前proxy：" + usingProxy);
                    reTry = false;
                    errorString = context.getString(R.string.errorstring3);
                } catch (IOException e)
                {
                    // Same retry budget and proxy switching as in requestJson: at most four
                    // attempts.
                    AppLog.logDebug("ZhuiNetworkError", "IOException:" + e.getMessage());
                    retryCount++;
                    if (retryCount <= 3)
                    {
                        reTry = true;
                    } else
                    {
                        reTry = false;
                        errorString = context.getString(R.string.errorstring4);
                    }
                    if (((String.valueOf(e.getMessage()).toLowerCase().indexOf("unreachable") >= 0) || (String.valueOf(e.getMessage()).toLowerCase().indexOf("unresolved") >= 0)) && !usingProxy)
                    {
                        Log.d("ZhuiDebug", "尝试使用代理连接");
                        usingProxy = true;
                    } else
                    {
                        if (usingProxy)
                        {
                            usingProxy = false;
                        }
                    }
                } catch (Exception e)
                {
                    reTry = false;
                    errorString = context.getString(R.string.errorstring6) + e.getMessage();
                    e.printStackTrace();
                }
            }

            // With no cache to fall back on, every failure ends here as an exception.
            Exception ex = new Exception(errorString);
            throw ex;
        } catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Downloads imageUrl with the Apache DefaultHttpClient and copies the body into the caller's
     * stream. A new client is built on each attempt. The caller's stream is flushed and closed on
     * success only; on failure this method leaves it open.
     */
    public static void fetchImageToStream(Context context, String imageUrl, FileOutputStream fos)
    {
        try
        {
            int retryCount = 0;
            boolean reTry = true;
            usingProxy = false;
            String errorString = "";

            System.setProperty("http.keepAlive", "false");
            AppLog.logDebug("ZhuiDebug", "ImageshowURL = " + imageUrl);
            while (reTry)
            {
                try
                {
                    HttpGet httpRequest = new HttpGet(imageUrl);
                    // 取得默认的HttpClient
                    HttpClient httpclient = new DefaultHttpClient();
                    // 设置走代理
                    if (usingProxy || proxyFallback)
                    {
                        // In proxy mode the proxy is set on the new client as its default route
                        // through ConnRoutePNames.DEFAULT_PROXY.
                        usingProxy = true;
                        HttpHost proxy = new HttpHost("10.0.0.172", 80);
                        httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                    }
                    // execute returns for any HTTP status; only transport failures throw, and they
                    // reach the IOException or general handlers.
                    HttpResponse httpResponse = httpclient.execute(httpRequest); // 取得HttpResponse
                    HttpEntity entity = httpResponse.getEntity();
                    // BufferedHttpEntity can hold the whole body in memory, and this happens
                    // before the status is checked.
                    BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
                    InputStream body = bufHttpEntity.getContent();
                    if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) // 正确返回数据
                    {
                        byte[] buffer = new byte[5000];
                        int bytesRead;
                        // Copies 5000-byte chunks until read returns no more bytes, then flushes
                        // and closes both streams.
                        while ((bytesRead = body.read(buffer)) > 0)
                        {
                            fos.write(buffer, 0, bytesRead);
                        }
                        fos.flush();
                        fos.close();
                        body.close();
                        // This success path leaves proxyFallback as it was.
                        return;
                    } else
                    {
                        // A non-200 status stops the loop. Here the error text is errorstring1
                        // without the status code.
                        reTry = false;
                        errorString = context.getString(R.string.errorstring1);
                    }
                } catch (MalformedURLException e)
                {
                    reTry = false;
                    errorString = context.getString(R.string.errorstring2) + imageUrl;
                } catch (SocketTimeoutException e)
                {
                    AppLog.logDebug("ZhuiNetworkError", "SocketTimeoutException:" + e.getMessage() + ",当前proxy：" + usingProxy);
                    reTry = false;
                    errorString = context.getString(R.string.errorstring3);
                } catch (IOException e)
                {
                    AppLog.logDebug("ZhuiNetworkError", "IOException:" + e.getMessage());
                    retryCount++;
                    if (retryCount <= 3)
                    {
                        reTry = true;
                    } else
                    {
                        reTry = false;
                        errorString = context.getString(R.string.errorstring4);
                    }
                    if (((String.valueOf(e.getMessage()).toLowerCase().indexOf("unreachable") >= 0) || (String.valueOf(e.getMessage()).toLowerCase().indexOf("unresolved") >= 0)) && !usingProxy)
                    {
                        Log.d("ZhuiDebug", "尝试使用代理连接");
                        usingProxy = true;
                    } else
                    {
                        if (usingProxy)
                        {
                            usingProxy = false;
                        }
                    }
                } catch (Exception e)
                {
                    // The error text is errorstring6 followed by the exception's message.
                    reTry = false;
                    errorString = context.getString(R.string.errorstring6) + e.getMessage();
                    e.printStackTrace();
                }
            }

            Exception ex = new Exception(errorString);
            throw ex;
        } catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Downloads imageUrl with the Apache client and decodes it with BitmapFactory. It returns
     * null, not an exception, when the status is not 200 or the bytes do not decode. Transport and
     * other errors still end in an exception after the usual retry and proxy handling.
     */
    public static Bitmap fetchBitmap(Context context, String imageUrl)
    {
        try
        {
            int retryCount = 0;
            boolean reTry = true;
            usingProxy = false;
            String errorString = "";

            System.setProperty("http.keepAlive", "false");
            while (reTry)
            {
                try
                {
                    // A new request and a new client are built on each attempt, so no connection
                    // state carries over between retries.
                    HttpGet httpRequest = new HttpGet(imageUrl);
                    // 取得默认的HttpClient
                    HttpClient httpclient = new DefaultHttpClient();
                    // 设置走代理
                    if (usingProxy || proxyFallback)
                    {
                        usingProxy = true;
                        HttpHost proxy = new HttpHost("10.0.0.172", 80);
                        httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                    }
                    HttpResponse httpResponse = httpclient.execute(httpRequest); // 取得HttpResponse
                    HttpEntity entity = httpResponse.getEntity();
                    BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
                    InputStream body = bufHttpEntity.getContent();

                    Bitmap bitmap = null;

                    if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) // 正确返回数据
                    {
                        // decodeStream returns null for data it cannot decode, and that null is
                        // returned as is.
                        bitmap = BitmapFactory.decodeStream(body);
                    } else
                    {
                        errorString = context.getString(R.string.errorstring1);
                    }
                    body.close();
                    // Unlike the other methods, this records proxyFallback after any reply,
                    // whether the status was 200 or not.
                    proxyFallback = usingProxy;
                    return bitmap;
                } catch (MalformedURLException e)
                {
                    reTry = false;
                    errorString = context.getString(R.string.errorstring2) + imageUrl;
                } catch (SocketTimeoutException e)
                {
                    AppLog.logDebug("ZhuiNetworkError", "SocketTimeoutException:" + e.getMessage() + ",当前proxy：" + usingProxy);
                    reTry = false;
                    errorString = context.getString(R.string.errorstring3);
                } catch (IOException e)
                {
                    AppLog.logDebug("ZhuiNetworkError", "IOException:" + e.getMessage());
                    retryCount++;
                    if (retryCount <= 3)
                    {
                        reTry = true;
                    } else
                    {
                        reTry = false;
                        errorString = context.getString(R.string.errorstring4);
                    }
                    if (((String.valueOf(e.getMessage()).toLowerCase().indexOf("unreachable") >= 0) || (String.valueOf(e.getMessage()).toLowerCase().indexOf("unresolved") >= 0)) && !usingProxy)
                    {
                        Log.d("ZhuiDebug", "尝试使用代理连接");
                        usingProxy = true;
                    } else
                    {
                        if (usingProxy)
                        {
                            usingProxy = false;
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    reTry = false;
                    // This error text is a fixed prefix plus the exception message, not a string
                    // resource.
                    errorString = "Exception ex：" + e.getMessage();
                }
            }

            Exception ex = new Exception(errorString);
            throw ex;
        } catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends the form fields from xParam and the given files as one multipart/form-data POST, then
     * parses the reply as JSON. Retries and proxy switching follow requestJson, but there is no
     * cache. The whole body, files included, is rebuilt and resent on each attempt.
     */
    public static JsonObject postMultipart(Context context, String serverUrl, String xParam, UploadFile[] files)
    {
        try
        {
            int retryCount = 0;
            boolean reTry = true;
            System.setProperty("http.keepAlive", "false");
            usingProxy = false;
            String errorString = "";
            while (reTry)
            {
                try
                {
                    URL url = new URL(serverUrl);
                    HttpURLConnection conn = null;
                    if (usingProxy || proxyFallback)
                    {
                        usingProxy = true;
                        Log.d("ZhuiDebug", "尝试使用代理连接");
                        AppLog.logDebug("CheckNewService", "ImageShow Proxy Mode");
                        conn = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, 80)));
                    } else
                    {
                        AppLog.logDebug("CheckNewService", "ImageShow No Proxy Mode");
                        conn = (HttpURLConnection) url.openConnection();
                    }

                    // 设置连接超时时间
                    conn.setConnectTimeout(120000);

                    // Only a 120-second connect timeout is set just above; no read timeout is set,
                    // so reads use the connection's default.
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);

                    // 设置请求参数
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Connection", "Close");
                    conn.setRequestProperty("Charset", "UTF-8");
                    // The same boundary literal opens every part and forms the closing line, so
                    // all of its uses have to change together.
                    conn.setRequestProperty("Content-Type", "multipart/form-data" + "; boundary=" + "7d4a6d158c9sf");
                    conn.connect();
                    StringBuilder strBuilder = new StringBuilder();

                    // Example: xParam "a=1&b=x%20y&c" gives fields a="1" and b="x y". "c" is
                    // skipped, and so is any piece with two '=' signs such as "d=e=f". "k=" splits
                    // to a single element and is skipped too. An empty xParam gives one empty
                    // piece, which is skipped, so only the files are sent.
                    String[] params = xParam.split("&");
                    for (String param : params)
                    {
                        String[] pair = param.split("=");
                        if (pair.length == 2)
                        {
                            strBuilder.append("--" + "7d4a6d158c9sf" + "\r\n");
                            strBuilder.append("Content-Disposition: form-data; name=\"" + pair[0] + "\"" + "\r\n" + "\r\n");
                            strBuilder.append(URLDecoder.decode(pair[1], "UTF-8"));
                            strBuilder.append("\r\n");
                        }
                    }

                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    // getBytes() with no argument encodes the field text in the platform default
                    // charset.
                    dos.write(strBuilder.toString().getBytes());

                    // Each file part carries its field name, a URL-encoded file name and its
                    // content type, then the raw bytes and a CRLF. writeBytes sends only the low
                    // byte of each char, so field names and content types go out correctly only
                    // when they are ASCII. A null files array throws NullPointerException, which
                    // the general handler turns into errorstring6.
                    for (UploadFile file : files)
                    {
                        dos.writeBytes("--" + "7d4a6d158c9sf" + "\r\n");
                        dos.writeBytes("Content-Disposition: form-data;" + "name=\"" + file.fieldName + "\";" + "filename=\"" + URLEncoder.encode(file.fileName) + "\"" + "\r\n");
                        dos.writeBytes("Content-Type: " + file.contentType + "\r\n\r\n");
                        dos.write(file.content, 0, file.content.length);
                        dos.writeBytes("\r\n");
                    }

                    // The "--" after the boundary marks the end of the multipart body.
                    dos.writeBytes("--" + "7d4a6d158c9sf" + "--" + "\r\n");

                    dos.flush();
                    dos.close();
                    // The status is read only after the whole body has been written and the stream
                    // closed.
                    int status = conn.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK)
                    {
                        reTry = false;
                        errorString = context.getString(R.string.errorstring1) + status;
                        conn.disconnect();
                    } else
                    {
                        // A 200 reply records the working mode in proxyFallback, as in
                        // requestJson.
                        proxyFallback = usingProxy;
                        InputStream is = conn.getInputStream();
                        String encoding = conn.getContentEncoding();
                        if (encoding != null && encoding.equalsIgnoreCase("gzip"))
                        {
                            is = new GZIPInputStream(is);
                        }
                        // 解析Fetch的JSON返回值
                        JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(is, "UTF-8")));
                        JsonObject payload;
                        try
                        {
                            // A parse failure closes the stream and connection. The rethrow
                            // reaches this loop's JsonException handler, which stops with
                            // errorstring5 plus the message.
                            payload = new JsonObject(reader);
                        } catch (JsonException e)
                        {
                            is.close();
                            conn.disconnect();
                            throw e;
                        }
                        is.close();
                        conn.disconnect();
                        return payload;
                    }
                } catch (MalformedURLException e)
                {
                    reTry = false;
                    errorString = context.getString(R.string.errorstring2) + serverUrl;
                } catch (SocketTimeoutException e)
                {
                    reTry = false;
                    errorString = context.getString(R.string.errorstring3);
                } catch (IOException e)
                {
                    // The retry budget, at most four attempts, and the proxy switching match
                    // requestJson. This handler does not log the exception.
                    retryCount++;
                    if (retryCount <= 3)
                    {
                        reTry = true;
                    } else
                    {
                        reTry = false;
                        errorString = context.getString(R.string.errorstring4);
                    }
                    if (((String.valueOf(e.getMessage()).toLowerCase().indexOf("unreachable") >= 0) || (String.valueOf(e.getMessage()).toLowerCase().indexOf("unresolved") >= 0)) && !usingProxy)
                    {
                        Log.d("ZhuiDebug", "尝试使用代理连接");
                        usingProxy = true;
                    } else
                    {
                        if (usingProxy)
                        {
                            usingProxy = false;
                        }
                    }
                } catch (JsonException e)
                {
                    reTry = false;
                    errorString = context.getString(R.string.errorstring5) + e.getMessage();
                    e.printStackTrace();
                } catch (Exception e)
                {
                    reTry = false;
                    errorString = context.getString(R.string.errorstring6) + e.getMessage();
                    e.printStackTrace();
                }
            }

            Exception ex = new Exception(errorString);
            throw ex;
        } catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)"; no value is
        // ever returned.
        throw (T) thrown;
    }

}
