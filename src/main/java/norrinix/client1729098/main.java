/*
 * Keeps the home screen's state in fields exposed through static getters and setters that take the
 * activity as an argument. onCreate builds the views and a single StartupLoader, then either
 * listens for location with a LocationTimeoutRunnable posted after 5 seconds or starts the loader
 * thread at once. reload and onNewIntent start that loader again or reshow the module page, and
 * the loading flag keeps two loads from overlapping; advLatch, advLoaded, itemMaps and zidItems
 * are reset before each new load. Login, file choosing and content screens report back through
 * onActivityResult, and Back always asks before leaving.
 */
package norrinix.client1729098;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import norrinix.client1729098.component.ModulePageLayout;
import unnamed.AppLog;
import unnamed.AsyncHelper;
import unnamed.CancelResultListener;
import unnamed.DownloadStartListener2;
import unnamed.ExitClickListener;
import unnamed.FadeOutRunnable;
import unnamed.FileChooserChromeClient;
import unnamed.FocusTouchListener2;
import unnamed.HideLaunchTouchListener;
import unnamed.LocationTimeoutRunnable;
import unnamed.LocationUpdater;
import unnamed.ModulePageLoader;
import unnamed.PrefsStore;
import unnamed.PushServiceStarter;
import unnamed.StartupLoader;
import unnamed.WebPageClient;
import unnamed.ZidListResult;

/**
 * The launcher: shows the splash while StartupLoader fetches the channel list, then the home
 * screen (channel grid or list, html page or module page, with the footer menu).
 */
public class main extends Activity {
    /** A stored login exists and its post-login work has run in this process. */
    public static boolean loggedIn;
    /** Auto-registration succeeded. */
    public static boolean registered;
    /** Push token of the socket push service. */
    public static String tsid;
    /**
     * Static flag written through setContentReady; reload clears it before a new load starts.
     */
    private static boolean contentReady;
    private static PrefsStore spUtil;

    public AsyncHelper imageLoader;
    private Handler handler;
    private StartupLoader loadTask;
    /**
     * True while a load runs; reload and onNewIntent check it so neither a second load nor a
     * module redisplay starts during one. Volatile because the loader runs on a thread started
     * here.
     */
    private volatile boolean loading;
    /**
     * Result of the latest channel-list load; null until one arrives, and cleared again by reload.
     */
    private volatile ZidListResult zidItems;
    private PrefsStore prefsStore;
    private ArrayList footerItems = new ArrayList();
    private final ArrayList<HashMap<String, Object>> itemMaps = new ArrayList<HashMap<String, Object>>();
    /**
     * A CountDownLatch cannot be reset once counted down, so onCreate and reload each make a new
     * one before the loader starts.
     */
    private CountDownLatch advLatch;
    private volatile boolean advLoaded;
    private View launchView;
    private FadeOutRunnable hideRunnable;
    private GridView gridView;
    private ListView listView;
    private WebView webView;
    private View moduleContainer;
    private ModulePageLayout moduleLoader;
    private GridView footerGrid;
    private LocationManager locationManager;
    private LocationUpdater locationListener;
    private LocationTimeoutRunnable locationTimeout;
    private Location location;
    private ValueCallback uploadCallback;

    public static Handler getHandler(main activity) {
        return activity.handler;
    }

    public static ZidListResult getZidItems(main activity) {
        return activity.zidItems;
    }

    public static void setZidItems(main activity, ZidListResult result) {
        activity.zidItems = result;
    }

    public static void setPrefs(main activity, PrefsStore store) {
        activity.prefsStore = store;
    }

    /** The store over the "login" preferences. */
    public static PrefsStore getPrefsStore(main activity) {
        return activity.prefsStore;
    }

    /** The store over the default preferences (push token and its sent flag). */
    public static PrefsStore getSpUtil() {
        return spUtil;
    }

    /**
     * Asks for every running service and compares exact class names; an empty list, or a name in
     * any other form, gives false.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Post-login work for a known user: binds the push token and starts the push service.
     */
    public static void loadContent(main activity) {
        // The push work runs on a new thread on each call, off the caller's thread.
        new Thread(new PushServiceStarter(activity)).start();
    }

    /**
     * After a successful auto-registration: the user is now logged in.
     */
    public static void onRegistered(Context context) {
        // Sets loggedIn before the push service starts; unlike loadContent it takes any Context.
        loggedIn = true;
        new Thread(new PushServiceStarter(context)).start();
    }

    /**
     * The softsign parameter of the channel-list request: MD5 (hex) of SoftID followed by the
     * login string.
     */
    public static String getSoftSign(main activity, String loginInfo) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The SoftID string resource and loginInfo are joined and encoded as UTF-8 before
            // hashing, so the same pair always gives the same sign.
            byte[] digest = md5.digest((activity.getString(R.string.SoftID) + loginInfo).getBytes("UTF-8"));
            StringBuilder sign = new StringBuilder();
            for (byte b : digest) {
                // Masking gives the byte as 0 to 255 and %02x pads it to two digits: byte 10 gives
                // "0a", byte -1 gives "ff"; the 16 digest bytes make 32 characters.
                sign.append(String.format("%02x", b & 0xff));
            }
            return sign.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing MD5 provider or encoding, gives an empty sign rather
            // than an exception.
            return "";
        }
    }

    public static boolean isLoading(main activity) {
        return activity.loading;
    }

    public static void setLoading(main activity, boolean loading) {
        activity.loading = loading;
    }

    public static void setContentReady(boolean ready) {
        contentReady = ready;
    }

    public static Runnable getLoadTask(main activity) {
        return activity.loadTask;
    }

    public static ArrayList<HashMap<String, Object>> getItemMaps(main activity) {
        return activity.itemMaps;
    }

    /** Counted down when the launch ad has loaded or is not shown. */
    public static CountDownLatch getAdvLatch(main activity) {
        return activity.advLatch;
    }

    public static boolean isAdvLoaded(main activity) {
        return activity.advLoaded;
    }

    public static void setAdvLoaded(main activity, boolean loaded) {
        activity.advLoaded = loaded;
    }

    public static View getLaunchView(main activity) {
        return activity.launchView;
    }

    public static Runnable getHideRunnable(main activity) {
        return activity.hideRunnable;
    }

    public static GridView getGridView(main activity) {
        return activity.gridView;
    }

    public static ListView getListView(main activity) {
        return activity.listView;
    }

    public static WebView getWebView(main activity) {
        return activity.webView;
    }

    public static View getModuleContainer(main activity) {
        return activity.moduleContainer;
    }

    public static ModulePageLayout getModuleLoader(main activity) {
        return activity.moduleLoader;
    }

    /** The footer menu items: the channel list's top-level items. */
    public static ArrayList getFooterItems(main activity) {
        return activity.footerItems;
    }

    public static GridView getFooterGrid(main activity) {
        return activity.footerGrid;
    }

    public static LocationManager getLocationManager(main activity) {
        return activity.locationManager;
    }

    public static Location getLocation(main activity) {
        return activity.location;
    }

    public static void setLocation(main activity, Location location) {
        activity.location = location;
    }

    public static ValueCallback getUploadCallback(main activity) {
        return activity.uploadCallback;
    }

    public static void setUploadCallback(main activity, ValueCallback callback) {
        activity.uploadCallback = callback;
    }

    /**
     * Keeps the top-level items as the footer items. Called on the loader thread, so it touches
     * no view.
     */
    public void renderItems(ArrayList items) {
        this.footerItems = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the application first, before any view or load work.
        MyApplication.instance.trackCreate(this);
        setContentView(R.layout.main);
        // The Handler is created on the UI thread here, so runnables posted through it, the
        // location timeout included, run on the UI thread.
        this.handler = new Handler();
        this.imageLoader = new AsyncHelper(this);
        // spUtil is static and replaced on every onCreate, so getSpUtil returns the store of the
        // latest instance.
        spUtil = new PrefsStore(PreferenceManager.getDefaultSharedPreferences(this));
        // The latch and flag must be ready before loadTask can run, since it may be started later
        // in this method.
        this.advLatch = new CountDownLatch(1);
        this.advLoaded = false;
        this.hideRunnable = new FadeOutRunnable(this);
        this.loadTask = new StartupLoader(this);

        this.gridView = (GridView) findViewById(R.id.maingrid);
        this.listView = (ListView) findViewById(R.id.mainlist);
        this.moduleContainer = findViewById(R.id.modulecontainer);
        this.moduleLoader = (ModulePageLayout) findViewById(R.id.moduleloader);
        this.footerGrid = (GridView) findViewById(R.id.footergrid);
        this.launchView = findViewById(R.id.launchview);
        this.launchView.setOnTouchListener(new HideLaunchTouchListener(this));

        this.webView = (WebView) findViewById(R.id.mainwebview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // WebPageClient turns images on when the page has finished.
        this.webView.getSettings().setBlockNetworkImage(true);
        this.webView.setWebViewClient(new WebPageClient(this));
        this.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        this.webView.setDownloadListener(new DownloadStartListener2(this));
        this.webView.setOnTouchListener(new FocusTouchListener2(this));

        // LocationUpdater starts the first load on the first fix or when a provider is disabled.
        // Without a usable provider the load starts at once, and without a fix it starts after a
        // timeout.
        this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        this.locationListener = new LocationUpdater(this);
        boolean listening = false;
        // getProviders(true) lists only enabled providers; each is asked for updates at most every
        // 60 seconds or 100 metres.
        for (String provider : this.locationManager.getProviders(true)) {
            try {
                this.locationManager.requestLocationUpdates(provider, 60000L, 100F, this.locationListener);
                listening = true;
            } catch (Exception e) {
                // A provider that refuses is logged and skipped, so listening stays false only
                // when none accepted.
                AppLog.logError("main", "requestLocationUpdates " + provider + ": " + e);
            }
        }
        // The timeout is posted only when some provider listens; onDestroy removes it so it cannot
        // fire after the activity is gone.
        if (listening) {
            this.locationTimeout = new LocationTimeoutRunnable(this);
            this.handler.postDelayed(this.locationTimeout, 5000L);
        } else {
            // loading is set before the thread starts, so checks on the UI thread already see a
            // load under way.
            setLoading(this, true);
            new Thread(this.loadTask).start();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // created the activity.
        setIntent(intent);
        // A RELOAD extra wins; otherwise the module page is reshown only when the last result has
        // an empty html string and a module, and no load is running.
        if (intent.getBooleanExtra("RELOAD", false)) {
            reload();
        } else if (this.zidItems != null && this.zidItems.html.equals("") && this.zidItems.module != null && !this.loading) {
            // Back on the module home page: show it again.
            this.handler.post(new ModulePageLoader(this));
        }
    }

    /**
     * Shows the splash again and reloads the channel list.
     */
    private void reload() {
        // Ignored while a load runs, so repeated reload requests start at most one loader thread.
        if (this.loading) {
            return;
        }
        // Previous results are dropped so nothing built from the old channel list is reused by the
        // new load.
        this.zidItems = null;
        this.itemMaps.clear();
        this.advLatch = new CountDownLatch(1);
        this.advLoaded = false;
        setContentReady(false);
        this.webView.setVisibility(View.GONE);
        this.moduleContainer.setVisibility(View.GONE);
        // The page views are hidden and the logo and splash shown again; the footer grid stays
        // visible while the catall view and footer list are hidden.
        this.footerGrid.setVisibility(View.VISIBLE);
        findViewById(R.id.catall).setVisibility(View.GONE);
        findViewById(R.id.footerList).setVisibility(View.GONE);
        findViewById(R.id.logoview).setVisibility(View.VISIBLE);
        findViewById(R.id.splash).setVisibility(View.VISIBLE);
        setLoading(this, true);
        new Thread(this.loadTask).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The AnalyticsType string resource picks the tracker: "1" uses NdAnalytics sessions, "2"
        // AppLog, any other value tracks nothing. onPause makes the same choice, so each start has
        // a matching stop.
        if (getString(R.string.AnalyticsType).equals("1")) {
            NdAnalytics.onStartSession(this);
        } else if (getString(R.string.AnalyticsType).equals("2")) {
            AppLog.trackResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getString(R.string.AnalyticsType).equals("1")) {
            NdAnalytics.onStopSession(this);
        } else if (getString(R.string.AnalyticsType).equals("2")) {
            AppLog.trackPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (this.locationTimeout != null) {
            this.handler.removeCallbacks(this.locationTimeout);
        }
        // Updates were requested with this activity's listener, so they are removed on every
        // destroy.
        this.locationManager.removeUpdates(this.locationListener);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Login or registration from the first-run dialog.
            case 1:
                if (resultCode == RESULT_OK) {
                    loggedIn = true;
                    loadContent(this);
                }
                break;
            // File chosen for an <input type=file> of the html home page.
            case 3:
                if (this.uploadCallback != null) {
                    // The WebView gets null when the choice was cancelled or had no data, and the
                    // callback is always cleared after one delivery.
                    this.uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
                    this.uploadCallback = null;
                }
                break;
            // A content screen opened from home; the result codes are those of BaseActivity.
            case 60234:
                // Result 1 closes home, 2 and 8 reload the channel list, and 6 finishes home with
                // result 2 for its caller; other codes are ignored.
                switch (resultCode) {
                    case 1:
                        finish();
                        break;
                    case 2:
                    case 8:
                        reload();
                        break;
                    case 6:
                        setResult(2);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always opens an exit confirmation instead of leaving; returning true consumes the
        // key so the activity does not finish on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
                    .setMessage(R.string.warnstring5)
                    .setPositiveButton(R.string.ensure, new ExitClickListener(this))
                    .setNegativeButton(R.string.cancel, new CancelResultListener(this)).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
