/*
 * Runs the app's startup sequence. It reads the stored login to choose a login path, seeds the
 * background notification setting, may start a push service, checks for a notice at most once a
 * day, then fetches the channel list into main. Next it opens a pushed item if the intent carries
 * one. Depending on the list's web mode, it either starts a web activity or builds icon item maps,
 * waits on the ad latch and posts ContentViewUpdater. Views change only through runnables posted
 * to main's handler, while network, file and latch calls block the thread running this loader.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.zhui.push.TuisongService;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import norrinix.client1729098.CheckNewService;
import norrinix.client1729098.HtmlModeActivity;
import norrinix.client1729098.MyApplication;
import norrinix.client1729098.PhoneGap;
import norrinix.client1729098.R;
import norrinix.client1729098.main;

public final class StartupLoader implements Runnable {
	final main activity;
	
	public StartupLoader(main activity) {
		this.activity = activity;
	}

    @Override
    public final void run() {
        try {
        	AppLog.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
            main.getHandler(this.activity).post(new LaunchTextUpdater(this));
            // The "login" preferences file is wrapped in a PrefsStore kept on main; later reads
            // and writes, such as the notice and ad dates, go through it.
            SharedPreferences prefs = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            main.setPrefs(this.activity, new PrefsStore(prefs));
            String loginStr = main.getPrefsStore(this.activity).getString("loginstr");
            ApiRequestParams.loginInfo = loginStr;

            // A stored login string marks a registered user. A repeated startup, such as a retry
            // after a failed load, finds loggedIn set and loads the content again in the last branch.
            if (!loginStr.equals("") && !main.loggedIn) {
                AppLog.printDebug("has reg");
                main.loggedIn = true;
                ApiRequestParams.loginInfo = loginStr;
                main.loadContent(this.activity);
            } else if (loginStr.equals("") && this.activity.getString(R.string.AutoReg).equals("")) {
                AppLog.printDebug("no reg,no reg");
                main.getHandler(this.activity).post(new FirstRunDialog(this));
            } else if (loginStr.equals("") && !this.activity.getString(R.string.AutoReg).equals("")) {
                AppLog.printDebug("no reg,auto reg");
                main.getHandler(this.activity).post(new AutoRegRunnable(this));
            } else {
                AppLog.printDebug("has login");
                ApiRequestParams.loginInfo = loginStr;
                main.loadContent(this.activity);
            }

            // Every login path reaches this point. The dialog and auto-registration are only
            // posted, so the steps below run before the user acts on them. The resource default is
            // true only for the exact value "1".
            final Boolean bgNotify = this.activity.getString(R.string.BackgroundNotification).equals("1");
            // Readers take it from the default preferences; a value the user has set stays.
            if (!main.getSpUtil().prefs.contains("bgnotification")) {
                main.getSpUtil().putBoolean("bgnotification", bgNotify.booleanValue());
            }

            AppLog.printDebug("loggedin = " + main.loggedIn);
            // Services start only for a logged-in user with the resource default on, not the
            // stored preference. PushType "http" starts CheckNewService and "socket" starts
            // TuisongService, each only if not already running; any other value starts neither.
            if (main.loggedIn && bgNotify.booleanValue()) {
                AppLog.printDebug("start service------run");
                if (this.activity.getString(R.string.PushType).equals("http") && !main.isServiceRunning(this.activity, "norrinix.client1729098.CheckNewService")) {
                    this.activity.startService(new Intent(this.activity, CheckNewService.class));
                }

                if (this.activity.getString(R.string.PushType).equals("socket")
                        && !main.isServiceRunning(this.activity, "cn.zhui.push.TuisongService")) {
                    this.activity.startService(new Intent(this.activity, TuisongService.class));
                }
            }
        	AppLog.logDebug("ZhuiDebug", "StartUpMonitor:Notify_Start");
            // Dates are compared as "yyyy-MM-dd" strings, so the notice request runs at most once
            // per calendar day in the device's time zone; a second launch on the same day skips
            // it.
            SimpleDateFormat nowDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String notifyDate = nowDateFormat.format(new Date());
            String lastCheckDate = main.getPrefsStore(activity).getString("NotifyLastCheckDate");
            if (!lastCheckDate.equals(notifyDate)) {
                String lastNotifyID = main.getPrefsStore(activity).getString("NotifyLastID");
                // LastID sends the stored NotifyLastID and PageSize=1 asks for one item, so only
                // the first result is used.
                String apiUrl = ApiRequestParams.resolveApiUrl(activity, "") + "/utility/Notify." + ApiRequestParams.format + "?LastID=" + lastNotifyID + "&PageSize=1" + ApiRequestParams.buildRequestParams(activity);
                JsonObject notifyJson = HttpJsonClient.getJson(activity, apiUrl, 0, true, true);
                NotifyResult results = new NotifyResult(notifyJson);
                if (results.items.size() > 0) {
                    String downloadUrl = ((NotifyItem) results.items.get(0)).downloadUrl;
                    String message = ((NotifyItem) results.items.get(0)).message;
                    String id = String.valueOf(((NotifyItem) results.items.get(0)).id);
                    main.getHandler(activity).post(new UpdateDialogTask2(this, downloadUrl, message, id, notifyDate));
                }
            }
            // Stored whether or not a notice came back. If the request throws, control jumps to
            // the outer catch first, the date stays unchanged, and the next launch checks again.
            main.getPrefsStore(activity).putString("NotifyLastCheckDate", notifyDate);
            //取得栏目列表阶段
            try {
            	AppLog.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListStart");
                int picWidth = DisplayUtil.getPicWidth(activity);
                String softsign = main.getSoftSign(activity, ApiRequestParams.loginInfo);
                String apiUrl = ApiRequestParams.resolveApiUrl(activity, "") + "/content/ZIDList." + ApiRequestParams.format + "?ZID=0&TEXTHTML=1&PicWidth=" + picWidth + ApiRequestParams.buildRequestParams(activity) + "&softsign=" + softsign + "&AllowDynaPage=1&PageSize=20";
                AppLog.printDebug("url = " + apiUrl);
                JsonObject result = HttpJsonClient.getJson(activity, apiUrl, 0, true, false);
                main.setZidItems(activity, new ZidListResult(result));
                AppLog.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListEnd");
            } catch (Exception e)	{
                // A failed channel fetch clears loading and shows ErrorDialogRunnable instead of
                // StartupErrorDialog. It returns before any screen is built, leaving main's
                // channel list unset by this run.
                main.setLoading(activity, false);
                e.printStackTrace();
                main.getHandler(activity).post(new ErrorDialogRunnable(this, e));
                return;
            }
            
            //判断是否有推送消息
            final Bundle extras = activity.getIntent().getExtras();
            // Any extras bundle counts as a push. Absent keys read as 0 or null, so a zhuiType of
            // 0 opens nothing.
            if (extras != null) {              
                NewContentInfo tuisong = new NewContentInfo();
                tuisong.scId = extras.getInt("SCID");
                tuisong.softId = extras.getInt("SoftID");
                tuisong.newLastId = extras.getLong("NewLastID");
                tuisong.newContent = extras.getString("NewContent");
                tuisong.zhuiType = extras.getInt("ZhuiType");
                tuisong.zhuiId = extras.getInt("ZhuiID");
                AppLog.logDebug("TuisongService", "tuisong = " + tuisong.toString());
                AppLog.logDebug("TuisongService", "getTuisongMSG");
                if (tuisong.zhuiType == 1) {
                    // Type 1 opens one action item by zhuiId; type 2 opens a channel group, and
                    // only when that group has at least one item.
                    ActionItem actionItem = AppLog.fetchActionItem(activity, true, tuisong.zhuiId).item;
                    if (actionItem != null) {
                        main.getHandler(activity).post(new ItemLaunchRunnable(this, actionItem));
                    }
                } else if (tuisong.zhuiType == 2) {
                    ChannelGroup result = AppLog.fetchZidItems(activity, tuisong.zhuiId, true, false);
                    if ((result != null) && (result.items != null) && (result.items.size() > 0)) {
                        main.getHandler(activity).post(new ItemListLaunchRunnable(this, result));
                    }
                }
            }
            
            // Mode 1 opens HtmlModeActivity and 2 opens PhoneGap on a bundled file. Mode 0, or no
            // webModeInfo, builds the native home screen; any other mode does nothing.
            switch (main.getZidItems(activity).webModeInfo == null ? 0 : main.getZidItems(activity).webModeInfo.mode) {
                case 1:	
                	MyApplication.webModeStarted = true;
                    Intent htmlpageintent = new Intent(activity, HtmlModeActivity.class);
                    htmlpageintent.putExtra("WebModeInfo", main.getZidItems(activity).webModeInfo);
                    htmlpageintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(htmlpageintent);
                    break;
                case 2:	
                	MyApplication.webModeStarted = true;
                    Intent phonegapintent = new Intent(activity, PhoneGap.class);
                    phonegapintent.putExtra("WebModeInfo", main.getZidItems(activity).webModeInfo);
                    phonegapintent.putExtra("url", "file:///android_asset/www/" + main.getZidItems(activity).webModeInfo.fileName);
                    phonegapintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(phonegapintent);
                    break;
                //有栏目模式阶段
                case 0: {
                        ApiRequestParams.cachedList = main.getZidItems(activity).channels;
                        activity.renderItems(main.getZidItems(activity).items);
                    	int size = main.getZidItems(activity).channels.size();
                        // Item maps are rebuilt only for the native grid or list; html and module
                        // pages skip the icon work but still reach the ad check and
                        // ContentViewUpdater.
                        if (main.getZidItems(activity).html.equals("") && main.getZidItems(activity).module == null) {
                            // Cleared first so that a repeated startup does not append a second
                            // copy of each channel.
                            main.getItemMaps(activity).clear();
                            DisplayMetrics displaymetrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                            AppLog.logDebug("ZhuiDebug", "displaymetrics.density:" + displaymetrics.density);
                            for (int i = 0; i < size; ++i) {
                                HashMap<String, Object> item = new HashMap();
                                // Maps are added in channel order, so each adapter position
                                // matches the channel at the same index.
                                main.getItemMaps(activity).add(item);
                                String name = ((ChannelGroup) main.getZidItems(activity).channels.get(i)).title;
                                String summary = ((ChannelGroup) main.getZidItems(activity).channels.get(i)).summary;
                                //取本地的icon
                                int id = DisplayUtil.getDrawableId(activity, "icon" + String.valueOf(((ChannelGroup) main.getZidItems(activity).channels.get(i)).id) + "_64x64");
                                if (id != 0) {
                                	item.put("ItemImage", BitmapFactory.decodeResource(activity.getResources(), id));
                                    item.put("ItemText", name);
                                    item.put("ItemComment", summary);
                                } else {//自定义icon
                                	//从缓存或服务器取icon
                                	String iconUrl = ((ChannelGroup) main.getZidItems(activity).channels.get(i)).iconUrl;
                                    // The {0} placeholder in iconUrl takes a size from screen
                                    // density: 0.75 gives 48x48, 1.0 gives 64x64, 1.5 gives 96x96
                                    // and 2.0 gives 128x128. Any other density, such as 3.0, falls
                                    // back to 64x64.
                                    if (displaymetrics.density == 0.75D) {
                                        iconUrl = iconUrl.replace("{0}", "48x48");
                                    } else if (displaymetrics.density == 1.0D) {
                                        iconUrl = iconUrl.replace("{0}", "64x64");
                                    } else if (displaymetrics.density == 1.5D) {
                                        iconUrl = iconUrl.replace("{0}", "96x96");
                                    } else if (displaymetrics.density == 2.0D) {
                                        iconUrl = iconUrl.replace("{0}", "128x128");
                                    } else {
                                        iconUrl = iconUrl.replace("{0}", "64x64");
                                    }
                                    // The cache name joins the channel's cacheKey with the encoded
                                    // final URL, so a new URL or icon size gets its own file.
                                    String iconFilename = "ZHUI_ICONCACHE_" + ((ChannelGroup) main.getZidItems(activity).channels.get(i)).cacheKey + "_" + DisplayUtil.encodeName(iconUrl) + ".png";
                                    //已拉取过icon
                                    if (activity.getFileStreamPath(iconFilename).exists()) {
                                    	AppLog.logDebug("ZhuiDebug", "StartUpMonitor:Icon_1_" + i);
                                    	item.put("ItemImage", BitmapFactory.decodeFile(activity.getFileStreamPath(iconFilename).getAbsolutePath()));
                                        item.put("ItemText", name);
                                        item.put("ItemComment", summary);
                                        AppLog.logDebug("ZhuiDebug", "StartUpMonitor:Icon_2_" + i);
                                    } else {
                                        // Shows the channel name on the launch screen while its
                                        // icon downloads on this thread.
                                        main.getHandler(activity).post(new LaunchTextRunnable(this, name));
                                        //下载图片并缓存
                                        Bitmap iconBitmap = HttpJsonClient.fetchBitmap(activity, iconUrl);
                                        item.put("ItemImage", iconBitmap);
                                        item.put("ItemText", name);
                                        item.put("ItemComment", summary);
                                        // The bitmap is saved under the cache name in app-private
                                        // storage, so the next start takes the decodeFile branch;
                                        // PNG ignores the quality value of 90.
                                        FileOutputStream out = activity.openFileOutput(iconFilename, Context.MODE_PRIVATE);
                                        iconBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                                        out.close();
                                    }
                                }
                            }
                        }
                    	AppLog.logDebug("ZhuiDebug", "StartUpMonitor:Notify_End");
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date now = new Date();
                        if (main.getZidItems(activity).adv != null) {
                            // The last popup time is parsed from "yyyy-MM-dd HH:mm:ss", with a
                            // far-past default so a first run qualifies. Adding delayMinutes gives
                            // the earliest next popup; for example, 30 adds 30 * 1000 * 60 =
                            // 1,800,000 ms.
                            Date nextPopup = df.parse(main.getPrefsStore(activity).prefs.getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                            nextPopup.setTime(nextPopup.getTime() + (long) (main.getZidItems(activity).adv.delayMinutes * 1000 * 60));
                            if (nextPopup.before(now)) {
                                main.getHandler(activity).post(new AdvLoadRunnable(this));
                            } else {
                                // In the branches with no popup, this thread counts the latch down
                                // itself. When AdvLoadRunnable is posted it does not, so the await
                                // below blocks until the latch reaches zero by other means.
                                main.getAdvLatch(activity).countDown();
                            }
                        } else {
                            main.getAdvLatch(activity).countDown();
                        }
                        main.getAdvLatch(activity).await();
                        // The popup time is recorded only when isAdvLoaded is true; otherwise the
                        // old time stays and the next start tries again.
                        if (main.isAdvLoaded(activity)) {
                            main.getHandler(activity).post(new LaunchViewRunnable(this));
                            main.getPrefsStore(activity).putString("LastAdvPopupDate", df.format(now));
                        }
                    	AppLog.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_Start");
                        // Posted after the item maps and the ad step are done, so the adapter it
                        // builds sees the finished maps.
                        main.getHandler(activity).post(new ContentViewUpdater(this));
                        break;
                    }
                default:
                    break;
            }

        } catch (Exception e) {
            // Any other failure, such as saving an icon, parsing a date or the notice request,
            // clears loading and shows StartupErrorDialog with retry or close.
            e.printStackTrace();
            main.setLoading(activity, false);
            main.getHandler(activity).post(new StartupErrorDialog(this, e));
            return;
        }
    	AppLog.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
    }
}
