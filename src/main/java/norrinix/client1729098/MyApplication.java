/*
 * Application object that stores itself in instance. At startup it creates the cookie sync
 * manager, the WeChat API and the map SDK, each gated on a string resource being "1". Activities
 * register through trackCreate. exitApp finishes all of them through the registry, and for
 * analytics type "2" it also reports creation and exit.
 */
package norrinix.client1729098;

import android.app.Activity;
import android.app.Application;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.AppLog;
import unnamed.MapGeneralListener;

/**
 * The application: keeps the running activities so that an exit can finish them all, and holds
 * the WeChat API when the app is built with WeChat sharing.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so it is null only before the application has been created.
     */
    public static MyApplication instance;
    /** The registry of running activities. */
    public static final ActivityRegistry activityManager = new ActivityRegistry();
    /** Null when the app is built without WeChat (string WX not "1"). */
    public static IWXAPI wxApi;
    /** Set when startup handed over to a web-mode activity. */
    public static boolean webModeStarted;

    /** Cleared when the map SDK refuses the map key. */
    public boolean mapKeyValid = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The web clients sync cookies after each page, which needs the manager created first.
        CookieSyncManager.createInstance(this);
        // The WeChat API is created only for builds whose WX string is "1"; elsewhere wxApi stays
        // null.
        if (getString(R.string.WX).equals("1")) {
            wxApi = WXAPIFactory.createWXAPI(this, null);
        }
        // The map SDK must be set up before the map list creates its map view.
        if (getString(R.string.showMap).equals("1")) {
            new BMapManager(this).init(null, new MapGeneralListener());
        }
    }

    /**
     * Registers the activity for exitApp and, for AnalyticsType "2", opens its analytics page.
     */
    public void trackCreate(Activity activity) {
        // Activities are added here and removed only by finishAll, so finished ones stay listed
        // until the app exits.
        activityManager.addActivity(activity);
        if (getString(R.string.AnalyticsType).equals("2")) {
            AppLog.trackCreate(activity);
        }
    }

    /**
     * Finishes every registered activity and, for AnalyticsType "2", ends the analytics session.
     * Callers end the process afterwards.
     */
    public void exitApp() {
        activityManager.finishAll();
        if (getString(R.string.AnalyticsType).equals("2")) {
            AppLog.trackExit(this);
        }
    }

    /**
     * The activities created in this process, in creation order.
     */
    public static final class ActivityRegistry {
        private final ArrayList<Activity> activities = new ArrayList<Activity>();

        /**
         * Synchronized with finishAll, so an add cannot change the list while it is being walked.
         */
        public synchronized void addActivity(Activity activity) {
            activities.add(activity);
        }

        synchronized void finishAll() {
            for (Activity activity : activities) {
                // Activities already finishing are skipped, so none gets a second finish call.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            // Emptied afterwards, so a later exitApp does not touch these activities again.
            activities.clear();
        }
    }
}
