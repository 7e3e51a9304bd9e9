/*
 * Hosts a web page described by the WebModeInfo extra. onCreate sets up the window, the
 * orientation lock and the toolbar, configures the WebView with clients and listeners built around
 * this activity, then loads the url. Those listener classes read and change private state through
 * the static accessors. onKeyDown steps back through the WebView's history and asks before leaving
 * from the first page. onActivityResult passes a picked file to the pending ValueCallback and acts
 * on result codes from a child screen.
 */
package norrinix.client1729098;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;

import unnamed.AppLog;
import unnamed.BackClickListener;
import unnamed.DownloadStartListener;
import unnamed.ForwardClickListener;
import unnamed.HtmlBackClickListener;
import unnamed.HtmlCancelListener;
import unnamed.HtmlChromeClient;
import unnamed.HtmlExitListener;
import unnamed.HtmlModeHolder;
import unnamed.HtmlTopTouchListener;
import unnamed.HtmlTouchListener;
import unnamed.HtmlWebViewClient;
import unnamed.ReloadClickListener;
import unnamed.ToolbarTouchListener;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity {
    public WebView webView;
    
    private LinearLayout toolbar;    
    private ImageView goBackButton;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView refreshButton;
    private ImageView shareButton;
    private ImageView menuButton;
    
    /**
     * Display height in pixels less 70, set once in onCreate; for example 800 gives 730.
     */
    private int screenHeight;
    private boolean toolbarVisible;
    public WebModeInfo webModeInfo;

    /**
     * onResume shows the app name, a hyphen and this title through Html.fromHtml, so markup in the
     * title is rendered rather than shown as text.
     */
    public String title = "";//起始为空
    public Handler handler = new Handler();
    public Stack history = new Stack();
    private String url;
    private boolean pageLoaded;
    private int navIndex;
    
    /**
     * Pending answer for a page's file chooser; onActivityResult answers it under request code 1
     * and then clears it.
     */
    private ValueCallback fileCallback;

    public HtmlModeActivity() {
        toolbarVisible = false;
        pageLoaded = false;
    }

    public static int getNavIndex(HtmlModeActivity activity) {
        return activity.navIndex;
    }

    /**
     * Like the other setters here, it returns the value it was given.
     */
    public static int setNavIndex(HtmlModeActivity activity, int navIndex) {
        activity.navIndex = navIndex;
        return navIndex;
    }

    public static ValueCallback setFileCallback(HtmlModeActivity activity, ValueCallback fileCallback) {
        activity.fileCallback = fileCallback;
        return fileCallback;
    }

    public static boolean setToolbarVisible(HtmlModeActivity activity, boolean toolbarVisible) {
        activity.toolbarVisible = toolbarVisible;
        return toolbarVisible;
    }

    public static ImageView getMenuButton(HtmlModeActivity activity) {
        return activity.menuButton;
    }

    public static boolean setPageLoaded(HtmlModeActivity activity, boolean pageLoaded) {
        activity.pageLoaded = pageLoaded;
        return pageLoaded;
    }

    public static boolean isToolbarVisible(HtmlModeActivity activity) {
        return activity.toolbarVisible;
    }

    public static int getScreenHeight(HtmlModeActivity activity) {
        return activity.screenHeight;
    }

    public static boolean isPageLoaded(HtmlModeActivity activity) {
        return activity.pageLoaded;
    }

    public static ImageView getGoBackButton(HtmlModeActivity activity) {
        return activity.goBackButton;
    }

    public static LinearLayout getToolbar(HtmlModeActivity activity) {
        return activity.toolbar;
    }

    public static ValueCallback getFileCallback(HtmlModeActivity activity) {
        return activity.fileCallback;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        MyApplication.activityManager.addActivity(this);
        
        if (getString(R.string.AnalyticsType).equals("2"))
            AppLog.trackCreate(this);

        Intent intent = this.getIntent();
        // Every later step reads this object, so the launching intent must carry a WebModeInfo
        // under this key.
        webModeInfo = (WebModeInfo)intent.getSerializableExtra("WebModeInfo");
        
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels - 70;
        
        //全屏或有标题栏
        if (webModeInfo.fullScreen)
        {
            // requestWindowFeature has to run before setContentView below, which is why the window
            // setup comes first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        else
        {
        	// Titled mode forces the status bar on and shows a loading title until onResume
        	// replaces it.
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        	this.setTitle(R.string.loadcontent);
        }
        
        //横屏 或 竖屏        
        if (webModeInfo.landscape)
        {
            //横屏模式，不随手机切换
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else if (webModeInfo.portrait)
        {
            //竖屏模式，不随手机切换
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }            
        
        //页面初始化
        setContentView(R.layout.htmlshow);
        
        url = webModeInfo.url;
        
        toolbar = (LinearLayout)this.findViewById(R.id.toolbar);
        backButton = (ImageView)this.findViewById(R.id.back);
        forwardButton = (ImageView)this.findViewById(R.id.forward);
        menuButton = (ImageView) this.findViewById(R.id.menu);
        refreshButton = (ImageView)this.findViewById(R.id.refresh);
        goBackButton = (ImageView)this.findViewById(R.id.goback);
        shareButton = (ImageView)this.findViewById(R.id.share);
        // The share button is hidden in both toolbar modes.
        shareButton.setVisibility(View.GONE);

        // Without the toolbar, the back, forward and refresh buttons sit inside the hidden toolbar
        // with no listeners attached.
        if (webModeInfo.showToolbar)
        {
            backButton.setOnClickListener(new BackClickListener(HtmlModeActivity.this));
            forwardButton.setOnClickListener(new ForwardClickListener(HtmlModeActivity.this));
            refreshButton.setOnClickListener(new ReloadClickListener(HtmlModeActivity.this));
            goBackButton.setOnClickListener(new HtmlBackClickListener(this));
            
            // The go-back button gets both a click and a touch listener, and the menu button only
            // a touch listener.
            goBackButton.setOnTouchListener(new HtmlTopTouchListener(this));
            menuButton.setOnTouchListener(new ToolbarTouchListener(this));
        }
        else
        {
            goBackButton.setVisibility(View.GONE);
            menuButton.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }
        
        webView = (WebView) this.findViewById(R.id.contentwebview);                        
        
        webView.getSettings().setJavaScriptEnabled(true);
        // Form data and passwords are not saved, and zoom is turned off.
        webView.getSettings().setSaveFormData(false); 
        webView.getSettings().setSavePassword(false); 
        webView.getSettings().setSupportZoom(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.requestFocus(View.FOCUS_DOWN);
        
        // Database and DOM storage let pages keep local data between loads.
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        
        webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
        
        webView.setOnTouchListener(new HtmlTouchListener(this));
        webView.setDownloadListener(new DownloadStartListener(HtmlModeActivity.this)); 
        
        webView.getSettings().setSupportMultipleWindows(false); 
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Scripts in every page this WebView loads reach the HtmlModeHolder under the name
        // "zhuievent".
        webView.addJavascriptInterface(new HtmlModeHolder(this), "zhuievent");
        
        webView.setWebViewClient(new HtmlWebViewClient(this));
        
        // Network images are blocked from the start of the first load.
        webView.getSettings().setBlockNetworkImage(true);
        
        // The url is loaded last, so the first page already uses all the settings, clients and
        // listeners above.
        webView.loadUrl(url);
        
        AppLog.logDebug("ZhuiDebug", url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        
        if (getString(R.string.AnalyticsType).equals("1"))
            NdAnalytics.onStopSession(this);
        else if (getString(R.string.AnalyticsType).equals("2"))
            AppLog.trackPause(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { 
        }
        else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { 
        } 
    }
    
    @Override
    protected void onResume() {  
        super.onResume();
        
        // Any exception from the analytics calls or the title update is swallowed, so onResume
        // always completes.
        try
        {
	        if (getString(R.string.AnalyticsType).equals("1"))
	            NdAnalytics.onStartSession(this);
	        else if (getString(R.string.AnalyticsType).equals("2"))
	            AppLog.trackResume(this);
	
	        // For example, with title still empty, the title bar shows the app name followed by a
	        // hyphen.
	        if (!webModeInfo.fullScreen)
	            this.setTitle(Html.fromHtml(getString(R.string.app_name) + "-" + title));
	        else
	        {
	            requestWindowFeature(Window.FEATURE_NO_TITLE);
	            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);            
	        }
        } catch(Exception e)
        {                
        }
    }    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// true tells the system the key was handled here.
    	boolean result = true;
    	
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {
            // Back moves through the WebView's own history first; only at the first page does it
            // ask before leaving. In that case the method returns false without calling super.
            if (webView.canGoBack() == true) 
            {
                webView.goBack();
            }
            else
            {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
            	.setIcon(R.drawable.icon32x32) 					
            	.setTitle(R.string.prompt)
            	.setMessage(R.string.warnstring5)
            	.setPositiveButton(R.string.ensure, new HtmlExitListener(HtmlModeActivity.this))
            	.setNegativeButton(R.string.cancel, new HtmlCancelListener(HtmlModeActivity.this))
            	.show();
                
                result = false;
            }
        }
        else
            result = super.onKeyDown(keyCode, event);
        
        return result;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        
        switch(requestCode)
        {
            case 1:
                // Without a pending callback, the result is dropped.
                if (fileCallback == null)
                    return;
                
                Uri result = null;
                
                // A cancelled pick or an intent without data still delivers null; clearing the
                // field afterwards means each callback is answered only once.
                if (intent != null && resultCode == Activity.RESULT_OK)
                    result = intent.getData();
                
                fileCallback.onReceiveValue(result);
                
                fileCallback = null;
                break;
            case 60234:
                // Result 1 closes this screen, 2 reloads the page, and 6 closes and passes result
                // 2 on to this activity's own caller. Result 7 brings main to the top and 8
                // restarts main with a reload extra. Any other code is ignored.
                switch (resultCode) {
                case 1:
                    finish();
                    break;
                case 2:
                    webView.reload();
                    break;
                case 6:
                    setResult(2);
                    finish();
                    break;
                case 7:
                    //回主频道
                    Intent mainIntent = new Intent(this, main.class);
                    // CLEAR_TOP closes the activities above main, and SINGLE_TOP hands the intent
                    // to the main already running.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(mainIntent);
                    break;
                case 8:
                    //重新加载主程序
                    Intent reloadIntent = new Intent(this, main.class);
                    reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Unlike case 7, SINGLE_TOP is not added, and RELOAD=true is set for main to
                    // read.
                    reloadIntent.putExtra("RELOAD", true);
                    startActivity(reloadIntent);
                    break;
                }
                break;
        }
    }
}
