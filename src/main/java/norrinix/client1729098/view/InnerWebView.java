/*
 * Shows a web address in an embedded WebView with back, forward and refresh controls and two
 * draggable float buttons in place of sharing. initView inflates the layout, applies
 * ContentShowView's WebView settings, and wires clients, listeners and activity hooks that are
 * each given this view. Only then does it load the item's URL, falling back to the sourceId when
 * the URL is empty. Code holding only the view reaches its history stack, title, file callback and
 * drag state through the static accessors.
 */
package norrinix.client1729098.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.ActionItem;
import unnamed.BackClickListener2;
import unnamed.ChooserChromeClient;
import unnamed.DownloadConfirmListener3;
import unnamed.FileChooserResultListener;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewDragTouchListener;
import unnamed.InnerWebViewForwardClickListener;
import unnamed.InnerWebViewInit;
import unnamed.InnerWebViewReloadClickListener;
import unnamed.TouchDragListener;
import unnamed.WebViewReloadCallback;
import unnamed.WebViewTouchListener;

/**
 * Web page shown inside the app (item type 10 and innerurl: links), with its own back, forward
 * and refresh buttons, two draggable float buttons, and the page title in the header.
 */
public class InnerWebView extends RelativeLayout {
    private BaseActivity activity;
    private Handler handler;
    private WebView webView;
    /**
     * Created with the object, so unlike the other fields it exists before initView; it starts
     * empty and this class never pushes to it.
     */
    private Stack history = new Stack();
    private ImageView forwardButton;
    private View toolbar;
    private View floatBack;
    private View floatBar;
    /**
     * Starts as the item's title and can be replaced through setPageTitle; the header is set from
     * item.title only once, in initView.
     */
    private String pageTitle;
    private ValueCallback fileCallback;
    /**
     * Drag state used by the touch listeners; this class only stores it.
     */
    private int touchStartY;
    private boolean dragging;
    private boolean moved;

    /**
     * Public touch coordinates, unlike the private drag fields above.
     */
    public float downX;
    public float moveX;

    public InnerWebView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.handler = new Handler();
        inflate(activity, R.layout.htmlshow, this);
        this.webView = (WebView) findViewById(R.id.contentwebview);
        this.toolbar = findViewById(R.id.toolbar);
        this.forwardButton = (ImageView) findViewById(R.id.forward);
        this.floatBack = findViewById(R.id.goback);
        this.floatBar = findViewById(R.id.menu);
        // The layout's share button is hidden; this view sets no share listener.
        findViewById(R.id.share).setVisibility(View.GONE);

        // Uses the same settings as the content page, so images start blocked here too.
        ContentShowView.setUpWebView(this.webView);
        // Clients and listeners are set before the loadUrl call below, so the first page's events
        // already reach them.
        this.webView.setWebViewClient(new InnerWebViewClient(this));
        this.webView.setWebChromeClient(new ChooserChromeClient(this, new WebChromeClient()));
        this.webView.setDownloadListener(new DownloadConfirmListener3(this));
        this.webView.setOnTouchListener(new WebViewTouchListener(this, item));
        // Page scripts reach this helper under the same name the content page uses.
        this.webView.addJavascriptInterface(new InnerWebViewInit(this), "zhuievent");

        findViewById(R.id.back).setOnClickListener(new BackClickListener2(this));
        this.forwardButton.setOnClickListener(new InnerWebViewForwardClickListener(this));
        findViewById(R.id.refresh).setOnClickListener(new InnerWebViewReloadClickListener(this));
        this.floatBack.setOnTouchListener(new InnerWebViewDragTouchListener(this));
        this.floatBar.setOnTouchListener(new TouchDragListener(this, item));

        activity.setActivityResultListener(new FileChooserResultListener(this));
        activity.setResumeListener(new WebViewReloadCallback(this));
        this.pageTitle = item.title;
        activity.showListHeader(item.title, null);
        // An empty url means the sourceId itself is loaded as the address.
        this.webView.loadUrl(item.url.equals("") ? item.sourceId : item.url);
    }

    public static BaseActivity getActivity(InnerWebView v) {
        return v.activity;
    }

    public static WebView getWebView(InnerWebView v) {
        return v.webView;
    }

    public static Handler getUiHandler(InnerWebView v) {
        return v.handler;
    }

    public static Stack getHistoryStack(InnerWebView v) {
        return v.history;
    }

    public static ImageView getForwardButton(InnerWebView v) {
        return v.forwardButton;
    }

    public static String getPageTitle(InnerWebView v) {
        return v.pageTitle;
    }

    public static void setPageTitle(InnerWebView v, String pageTitle) {
        v.pageTitle = pageTitle;
    }

    public static ValueCallback getFileCallback(InnerWebView v) {
        return v.fileCallback;
    }

    public static void setFileCallback(InnerWebView v, ValueCallback fileCallback) {
        v.fileCallback = fileCallback;
    }

    public static void setTouchStartY(InnerWebView v, int touchStartY) {
        v.touchStartY = touchStartY;
    }

    public static int getTouchStartY(InnerWebView v) {
        return v.touchStartY;
    }

    public static void setDragging(InnerWebView v, boolean dragging) {
        v.dragging = dragging;
    }

    public static boolean isDragging(InnerWebView v) {
        return v.dragging;
    }

    public static void setMoved(InnerWebView v, boolean moved) {
        v.moved = moved;
    }

    public static boolean isMoved(InnerWebView v) {
        return v.moved;
    }

    public static int getMaxBottom(InnerWebView v) {
        // Height of this layout, which is zero before it has been laid out.
        return v.getHeight();
    }

    public static View getFloatBackView(InnerWebView v) {
        return v.floatBack;
    }

    public static View getFloatBarView(InnerWebView v) {
        return v.floatBar;
    }

    public static View getToolbarView(InnerWebView v) {
        return v.toolbar;
    }
}
