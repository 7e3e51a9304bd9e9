/*
 * Shows an item's HTML content in a WebView and lets the reader move through it, adjust how it
 * looks, and leave it. initView sets up preferences, a Handler and history stacks. It then either
 * shows page data it was given through showPageInfo, or starts the HTML loader on a background
 * thread under a progress dialog. Fetched HTML accumulates in a StringBuilder, and getHtmlContent
 * wraps it in a styled page using the stored text size, the night mode flag and the pictures
 * setting. Menu entries and listeners built around this view reach its private state, history and
 * touch fields through the static get/set pairs, so initView has to run first.
 */
package norrinix.client1729098.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CloseOptionsMenuListener;
import unnamed.ContentBackClickListener;
import unnamed.ContentClickListener;
import unnamed.ContentDialogTask;
import unnamed.ContentDragTouchListener;
import unnamed.ContentFileResultListener;
import unnamed.ContentHideClickListener;
import unnamed.ContentItemClickListener;
import unnamed.ContentMenuClickListener;
import unnamed.ContentOpenLinkListener;
import unnamed.ContentOptimizeToggleListener;
import unnamed.ContentPanelTouchListener;
import unnamed.ContentShowMenu;
import unnamed.ContentShowViewDataLoader;
import unnamed.ContentShowViewExecutor;
import unnamed.ContentShowViewHelper;
import unnamed.ContentShowViewHtmlLoader;
import unnamed.ContentShowViewReloader;
import unnamed.ContentTextSizeListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.DownloadStartListener3;
import unnamed.FileChooserClient;
import unnamed.HistoryEntry;
import unnamed.HtmlPageInfo;
import unnamed.LoadResult;
import unnamed.NightModeMenuListener;
import unnamed.ShareClickListener3;
import unnamed.ShowImgMenuListener;

/**
 * Content (HTML) page of an item (page style 0 and the default): the page of /content/Show in a
 * WebView, with a toolbar (back, forward, share, menu, hide), two draggable float buttons and the
 * options menu (text size, night mode, pictures, optimised reading, open in browser, close).
 */
public class ContentShowView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;
    private HtmlPageInfo pageInfo;
    /**
     * Private preferences file holding the txtSize, NightMode, ShowImg and NoOptimize values read
     * in this class.
     */
    private SharedPreferences prefs;
    private Handler handler;
    private ProgressDialog progressDialog;
    /**
     * Width available to pictures, worked out once in initView from the screen width.
     */
    private int picWidth;
    /**
     * Request state kept for the loaders through the accessors; initView starts it at the item's
     * sourceId, an empty nav, refresh "0" and load mode 1.
     */
    private String sourceId;
    private String nav;
    private String refresh;
    private int loadMode;
    private boolean loading;
    /**
     * Drives the night colours in getHtmlContent and is changed only through setNightMode, while
     * buildMenu labels its toggle from the NightMode preference instead.
     */
    private boolean nightMode;
    /**
     * Accumulates fetched HTML across calls to showPageInfo; setHtml can replace the builder
     * outright.
     */
    private StringBuilder html = new StringBuilder();
    /**
     * Holds HistoryEntry objects, as goBack casts them; the top entry is the page currently shown.
     */
    private Stack history;
    private Stack backStack;
    private boolean historyEnabled;
    private WebView webView;
    private View toolbar;
    private ImageView forwardButton;
    private ImageView shareButton;
    private View floatBack;
    private View floatBar;
    private ValueCallback fileCallback;
    private AlertDialog textSizeDialog;
    /**
     * The four menu entries that depend on the built page, recorded by buildMenu; null until the
     * menu is built, which setContentAvailable checks for.
     */
    private MenuItem[] contentMenuItems;
    /**
     * Touch and drag state used by the touch listeners; this class only stores it.
     */
    private int lastY;
    private boolean touching;
    private boolean dragged;
    private float touchStartX;
    private float touchX;

    /**
     * Both public fields start out pointing at the same loader instance; reassigning one does not
     * change the other.
     */
    public Runnable loadTask;
    public Runnable loadRunnable;

    public ContentShowView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, HtmlPageInfo pageInfo) {
        this.activity = activity;
        this.item = item;
        this.pageInfo = pageInfo;
        this.prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        this.handler = new Handler();
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
        // Screen width less a 40 pixel margin: a 1080 pixel wide screen gives 1040. Only a result
        // of exactly 0 falls back to 280.
        this.picWidth = activity.getResources().getDisplayMetrics().widthPixels - 40;
        if (this.picWidth == 0)
            this.picWidth = 280;
        this.sourceId = item.sourceId;
        this.nav = "";
        this.refresh = "0";
        this.loadMode = 1;
        this.history = new Stack();
        this.backStack = new Stack();
        this.historyEnabled = true;
        this.loadTask = this.loadRunnable = new ContentShowViewHtmlLoader(this);

        // The layout is inflated after the state above exists, and child views are looked up only
        // afterwards, since findViewById finds nothing before inflation.
        inflate(activity, R.layout.contentshow, this);
        this.webView = (WebView) findViewById(R.id.contentwebview);
        this.toolbar = findViewById(R.id.toolbar);
        this.forwardButton = (ImageView) findViewById(R.id.forward);
        this.shareButton = (ImageView) findViewById(R.id.share);
        this.floatBack = findViewById(R.id.goback);
        this.floatBar = findViewById(R.id.menu);

        // Settings, clients and listeners are all in place before any content loads, so the first
        // page already runs with scripts on and its events reach these handlers.
        setUpWebView(this.webView);
        this.webView.setWebChromeClient(new FileChooserClient(this, new WebChromeClient()));
        this.webView.setDownloadListener(new DownloadStartListener3(this));
        this.webView.setOnTouchListener(new ContentTouchListener(this, item));
        // Page scripts reach the helper under the name zhuievent; InnerWebView registers its own
        // helper under the same name.
        this.webView.addJavascriptInterface(new ContentShowViewHelper(this), "zhuievent");

        findViewById(R.id.back).setOnClickListener(new ContentBackClickListener(this));
        this.forwardButton.setOnClickListener(new ContentClickListener(this));
        findViewById(R.id.more).setOnClickListener(new ContentMenuClickListener(this));
        findViewById(R.id.hide).setOnClickListener(new ContentHideClickListener(this));
        this.floatBack.setOnTouchListener(new ContentDragTouchListener(this));
        this.floatBar.setOnTouchListener(new ContentPanelTouchListener(this, item));

        // The options menu, resume, reload and activity result hooks of the activity are all tied
        // to this view.
        activity.setOptionsMenuListener(new ContentShowMenu(this));
        activity.setResumeListener(new ContentShowViewExecutor(this));
        activity.setReloadListener(new ContentShowViewReloader(this));
        activity.setActivityResultListener(new ContentFileResultListener(this));

        // Data that came with a successful status is shown at once; a null pageInfo or a failed
        // status starts a fresh fetch under the progress dialog.
        if (pageInfo != null && pageInfo.status.success) {
            showPageInfo(this);
        } else {
            this.progressDialog.show();
            new Thread(this.loadTask).start();
        }
    }

    /**
     * The settings of the page views' WebView: scripts and storage on, nothing saved, images held
     * back until the page is loaded.
     */
    static void setUpWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setBlockNetworkImage(true);
    }

    /**
     * Shows the page just fetched: its HTML goes after what is already built, the header and the
     * share button follow the page, and the WebView loads the result.
     */
    public static void showPageInfo(ContentShowView v) {
        // A null header HTML adds nothing; otherwise it is appended, so a second call adds to the
        // page rather than replacing it.
        if (v.pageInfo.header.html != null)
            v.html.append(v.pageInfo.header.html);
        v.activity.showHtmlHeader(v.pageInfo);
        // Each call installs a new WebViewClient and share listener bound to the current pageInfo,
        // so both follow the latest fetch.
        v.webView.setWebViewClient(new ContentWebViewClient(v, v.pageInfo));
        v.shareButton.setOnClickListener(new ShareClickListener3(v, v.item, v.pageInfo));
        // The data loader runs on the calling thread here, not on a new Thread.
        new ContentShowViewDataLoader(v).run();
    }

    /**
     * Shows a failed status (called on the loader thread): its actions to choose from, plus Retry
     * unless the status is final.
     */
    public void showLoadError(BaseActivity activity, LoadResult result) {
        // Only the builder is made on this thread; showing the dialog is posted to the Handler
        // created in initView, so it happens on that thread.
        CharSequence[] labels = ActionLauncher.errorChoices(activity, result);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setIcon(R.drawable.icon32x32)
                .setTitle(result.message.equals("") ? activity.getString(R.string.prompt) : result.message)
                .setItems(labels, new ContentItemClickListener(this, result, activity, labels));
        // The flag is cleared before the post, so a reload can begin while the dialog is still
        // waiting to appear.
        setLoading(this, false);
        this.handler.post(new ContentDialogTask(this, builder));
    }

    /**
     * Goes back one entry of the view's history: the built page is rebuilt, a web page reloaded.
     */
    public void goBack() {
        // Needs at least two entries. The top one, the page now shown, is dropped, and the one
        // below becomes the target, so both leave the stack. For example, [A, B, C] loads B and
        // leaves [A].
        if (this.history.size() <= 1)
            return;
        this.history.pop();
        HistoryEntry entry = (HistoryEntry) this.history.pop();
        // Set true before navigating, so it is on when the target page loads.
        this.historyEnabled = true;
        // An empty address or about:blank stands for the page built from fetched HTML.
        if (entry.url.equals("") || entry.url.equals("about:blank"))
            new ContentShowViewDataLoader(this).run();
        else
            this.webView.loadUrl(entry.url);
    }

    public void goForward() {
        // Uses the WebView's own back/forward list, not the history stack, so there is only
        // something to go forward to after the WebView itself went back.
        if (this.webView.canGoForward())
            this.webView.goForward();
    }

    public void handleHideClick() {
        // Swaps the toolbar for the two float buttons; this class has no step that reverses it.
        this.toolbar.setVisibility(View.GONE);
        this.floatBar.setVisibility(View.VISIBLE);
        this.floatBack.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after a new text size was chosen and the page rebuilt with it.
     */
    public void dismissTextSizeDialog() {
        // Does nothing when no text size dialog was stored.
        if (this.textSizeDialog != null)
            this.textSizeDialog.dismiss();
    }

    /**
     * Enables the menu entries that act on the built page only while there is one.
     */
    public void setContentAvailable(boolean available) {
        // Before buildMenu has run there are no entries and the call returns at once; the
        // open-in-browser and close entries are never toggled here.
        if (this.contentMenuItems == null)
            return;
        for (MenuItem menuItem : this.contentMenuItems)
            menuItem.setEnabled(available);
    }

    public static void buildMenu(ContentShowView v, Menu menu) {
        BaseActivity activity = v.activity;
        MenuItem textSize = menu.add(activity.getString(R.string.seltextsize));
        textSize.setOnMenuItemClickListener(new ContentTextSizeListener(v));
        // Each toggle's label names the change it would make: NightMode stored true offers day
        // mode. ShowImg defaults to 1, as in getHtmlContent, and NoOptimize defaults to 0.
        MenuItem night = menu.add(activity.getString(v.prefs.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode));
        night.setOnMenuItemClickListener(new NightModeMenuListener(v));
        MenuItem pictures = menu.add(activity.getString(v.prefs.getInt("ShowImg", 1) == 1 ? R.string.showpic_off : R.string.showpic_on));
        pictures.setOnMenuItemClickListener(new ShowImgMenuListener(v));
        MenuItem optimize = menu.add(activity.getString(v.prefs.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off : R.string.optimizationmode_on));
        optimize.setOnMenuItemClickListener(new ContentOptimizeToggleListener(v));
        menu.add(activity.getString(R.string.openinbrowser)).setOnMenuItemClickListener(new ContentOpenLinkListener(v));
        menu.add(activity.getString(R.string.close)).setOnMenuItemClickListener(new CloseOptionsMenuListener(v));
        // Only the four preference toggles are kept, in menu order, for setContentAvailable.
        v.contentMenuItems = new MenuItem[] { textSize, night, pictures, optimize };
    }

    /**
     * The built page: the fetched HTML with the stored text size, night mode and pictures
     * setting applied.
     */
    public static String getHtmlContent(ContentShowView v) {
        // The default, Small, gives 16px and Medium gives 19px; every other stored value, such as
        // Large, gives 22px.
        int size = v.prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
        int px = size == android.R.style.TextAppearance_Small ? 16
                : size == android.R.style.TextAppearance_Medium ? 19 : 22;
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><style>body{font-size:" + px + "px;");
        // Night styling follows the nightMode field, not the stored preference.
        if (v.nightMode)
            page.append("background:#1e1e1e;color:#b0b0b0}a{color:#7fa7d6");
        // The leading brace closes whichever rule is open. By day this gives
        // body{font-size:16px;}img{max-width:100%}. At night it gives
        // body{font-size:16px;background:#1e1e1e;color:#b0b0b0}a{color:#7fa7d6}img{max-width:100%}.
        page.append("}img{max-width:100%");
        // ShowImg 0 hides every image with display:none; any other value leaves images visible.
        if (v.prefs.getInt("ShowImg", 1) == 0)
            page.append(";display:none");
        // The accumulated HTML is inserted as it is, without escaping.
        page.append("}</style></head><body>").append(v.html).append("</body></html>");
        return page.toString();
    }

    public static String getHtml(ContentShowView v) {
        return v.html.toString();
    }

    /** The web page shown, or null while the built page is shown. */
    public static String getCurrentUrl(ContentShowView v) {
        String url = v.webView.getUrl();
        // Any URL starting with http, https included, counts as a web page; about:blank, data and
        // file addresses give null.
        return url != null && url.startsWith("http") ? url : null;
    }

    public static BaseActivity getActivity(ContentShowView v) {
        return v.activity;
    }

    public static ActionItem getItem(ContentShowView v) {
        return v.item;
    }

    public static HtmlPageInfo getPageInfo(ContentShowView v) {
        return v.pageInfo;
    }

    public static void setPageInfo(ContentShowView v, HtmlPageInfo pageInfo) {
        v.pageInfo = pageInfo;
    }

    public static void setHtml(ContentShowView v, StringBuilder html) {
        // Replaces the builder object itself, so text appended to the old one no longer shows.
        v.html = html;
    }

    public static WebView getWebView(ContentShowView v) {
        return v.webView;
    }

    public static Handler getHandler(ContentShowView v) {
        return v.handler;
    }

    public static ProgressDialog getProgressDialog(ContentShowView v) {
        return v.progressDialog;
    }

    public static SharedPreferences getPrefs(ContentShowView v) {
        return v.prefs;
    }

    public static int getPicWidth(ContentShowView v) {
        return v.picWidth;
    }

    public static String getSourceId(ContentShowView v) {
        return v.sourceId;
    }

    public static String getNav(ContentShowView v) {
        return v.nav;
    }

    public static void setNav(ContentShowView v, String nav) {
        v.nav = nav;
    }

    public static String getRefresh(ContentShowView v) {
        return v.refresh;
    }

    public static void setRefresh(ContentShowView v, String refresh) {
        v.refresh = refresh;
    }

    public static int getLoadMode(ContentShowView v) {
        return v.loadMode;
    }

    public static void setLoadMode(ContentShowView v, int loadMode) {
        v.loadMode = loadMode;
    }

    public static boolean isLoading(ContentShowView v) {
        return v.loading;
    }

    public static void setLoading(ContentShowView v, boolean loading) {
        v.loading = loading;
    }

    public static void setNightMode(ContentShowView v, boolean nightMode) {
        v.nightMode = nightMode;
    }

    /**
     * Returns the live stack, so callers that push or pop change what goBack sees.
     */
    public static Stack getHistory(ContentShowView v) {
        return v.history;
    }

    public static Stack getBackStack(ContentShowView v) {
        return v.backStack;
    }

    public static boolean isHistoryEnabled(ContentShowView v) {
        return v.historyEnabled;
    }

    public static void setHistoryEnabled(ContentShowView v, boolean historyEnabled) {
        v.historyEnabled = historyEnabled;
    }

    public static ImageView getForwardButton(ContentShowView v) {
        return v.forwardButton;
    }

    public static View getToolbarView(ContentShowView v) {
        return v.toolbar;
    }

    public static View getFloatBarView(ContentShowView v) {
        return v.floatBar;
    }

    public static View getFloatBackView(ContentShowView v) {
        return v.floatBack;
    }

    public static int getMaxBottom(ContentShowView v) {
        // Height of this whole layout, which is zero before it has been laid out.
        return v.getHeight();
    }

    public static ValueCallback getFileCallback(ContentShowView v) {
        return v.fileCallback;
    }

    public static void setFileCallback(ContentShowView v, ValueCallback fileCallback) {
        v.fileCallback = fileCallback;
    }

    /**
     * Kept so that dismissTextSizeDialog can close it later.
     */
    public static void setTextSizeDialog(ContentShowView v, AlertDialog dialog) {
        v.textSizeDialog = dialog;
    }

    public static int getLastY(ContentShowView v) {
        return v.lastY;
    }

    public static void setLastY(ContentShowView v, int lastY) {
        v.lastY = lastY;
    }

    public static boolean isTouching(ContentShowView v) {
        return v.touching;
    }

    public static void setTouching(ContentShowView v, boolean touching) {
        v.touching = touching;
    }

    public static boolean isDragged(ContentShowView v) {
        return v.dragged;
    }

    public static void setDragged(ContentShowView v, boolean dragged) {
        v.dragged = dragged;
    }

    public static float getTouchStartX(ContentShowView v) {
        return v.touchStartX;
    }

    public static void setTouchStartX(ContentShowView v, float touchStartX) {
        v.touchStartX = touchStartX;
    }

    public static float getTouchX(ContentShowView v) {
        return v.touchX;
    }

    public static void setTouchX(ContentShowView v, float touchX) {
        v.touchX = touchX;
    }
}
