/*
 * Hosts a module page in one of two children, a WebView and a scroll view holding a
 * ModulePageLayout, and owns the loading state that the helper classes read and write through the
 * static accessors. initView builds both children and registers resume and reload callbacks on the
 * host activity. It then either posts a refresh for a page it was given, or shows the progress
 * dialog and runs the load task on a new thread. The loader thread stores the fetched page with
 * setModulePage and calls showPage, which hands the drawing back to the UI thread through the
 * handler. A failed load ends in renderResult.
 */
package norrinix.client1729098.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.component.ModulePageLayout;

import unnamed.ActionLauncher;
import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.ModulePage;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageRefreshTask;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageWebClient;

/**
 * Module page of an item (moduleId above 0): the dynamic page of /content/DynaPage, shown as HTML
 * in a WebView when it has any, else built from its modules on its background colour or image.
 */
public class ModulePageView extends RelativeLayout {
    private BaseActivity activity;
    /**
     * Volatile because the loader thread writes it through setModulePage while the UI thread reads
     * it in showHeader and the refresh task.
     */
    private volatile ModulePage modulePage;
    private int pageId;
    private String actionParam;
    private Handler handler;
    private ProgressDialog progressDialog;
    private Runnable loadTask;
    /**
     * Volatile because it is shared between the loader thread and the UI thread; renderResult
     * clears it when a load fails.
     */
    private volatile boolean loading;
    private WebView webView;
    private ScrollView moduleScrollView;
    private ModulePageLayout moduleLayout;

    public ModulePageView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, ModulePage modulePage) {
        this.activity = activity;
        this.modulePage = modulePage;
        this.pageId = item.pageId;
        this.actionParam = item.actionParam;
        // A Handler made with no arguments binds to the looper of the calling thread, so initView
        // must run on the UI thread for showPage's posts to reach the views.
        this.handler = new Handler();

        this.webView = new WebView(activity);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Both image settings start off, so the web view fetches and shows no pictures until they
        // are turned back on.
        settings.setBlockNetworkImage(true);
        settings.setLoadsImagesAutomatically(false);
        this.webView.setWebViewClient(new ModulePageWebClient(this));
        this.webView.setDownloadListener(new ModulePageDownloadListener(this));
        // The web view starts hidden, and the scroll view added after it lies above it in the
        // RelativeLayout's drawing order.
        this.webView.setVisibility(View.GONE);
        addView(this.webView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.moduleScrollView = new ScrollView(activity);
        this.moduleLayout = new ModulePageLayout(activity);
        this.moduleScrollView.addView(this.moduleLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(this.moduleScrollView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
        // The same Runnable is used for every load; the first load and reloadPage each start a
        // fresh Thread on it.
        this.loadTask = new ModulePageLoadTask(this);
        // Routes the activity's resume and reload events to this view, so it can redraw or fetch
        // again.
        activity.setResumeListener(new ModulePageRefreshCallback(this));
        activity.setReloadListener(new ModulePageReloadCallback(this));

        // A page passed in is drawn through a posted refresh, so the drawing runs after initView
        // returns; with no page, the view fetches one first.
        if (modulePage != null) {
            this.handler.post(new ModulePageRefreshTask(this));
        } else {
            this.progressDialog.show();
            new Thread(this.loadTask).start();
        }
    }

    /**
     * Shows a failed status (on the UI thread): its message with the status' actions to choose
     * from, plus Retry unless the status is final.
     */
    public void renderResult(Context context, LoadResult result) {
        // The dialog is dismissed and the flag cleared before the choices appear, so a Retry
        // chosen from them can start a new load.
        this.progressDialog.dismiss();
        this.loading = false;
        // The labels array is passed both to the dialog and to the listener, so the listener can
        // map the chosen position back to a label.
        CharSequence[] labels = ActionLauncher.errorChoices(context, result);
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.icon32x32)
                .setTitle(result.message.equals("") ? context.getString(R.string.prompt) : result.message)
                .setItems(labels, new ModulePageItemClickListener(this, result, context, labels))
                .show();
    }

    public static BaseActivity getActivity(ModulePageView v) {
        return v.activity;
    }

    public static Runnable getLoadTask(ModulePageView v) {
        return v.loadTask;
    }

    public static boolean isLoading(ModulePageView v) {
        return v.loading;
    }

    public static void setLoading(ModulePageView v, boolean loading) {
        v.loading = loading;
    }

    public static void setModulePage(ModulePageView v, ModulePage page) {
        v.modulePage = page;
    }

    public static ModulePage getModulePage(ModulePageView v) {
        return v.modulePage;
    }

    public static int getPageId(ModulePageView v) {
        return v.pageId;
    }

    /** The extra query string sent with the page request (the item's ActionParam). */
    public static String getActionParam(ModulePageView v) {
        return v.actionParam;
    }

    public static Handler getHandler(ModulePageView v) {
        return v.handler;
    }

    /** Called on the loader thread once a page was fetched: shows it on the UI thread. */
    public static void showPage(ModulePageView v) {
        // The loader thread must not touch views, so the refresh task is queued on the UI thread's
        // handler.
        v.handler.post(new ModulePageRefreshTask(v));
    }

    public static ProgressDialog getProgressDialog(ModulePageView v) {
        return v.progressDialog;
    }

    /** Shows the page's title and menu items in the host's header. */
    public static void showHeader(ModulePageView v) {
        // Before the first page has arrived the header is left unchanged, because there is no
        // title or menu items to show yet.
        if (v.modulePage != null)
            v.activity.showListHeader(v.modulePage.title, v.modulePage.items);
    }

    /** Fetches the page again. */
    public static void reloadPage(ModulePageView v) {
        // The progress dialog is shown on the calling thread, so callers must be on the UI thread;
        // the fetch itself runs on a new thread.
        v.progressDialog.show();
        new Thread(v.loadTask).start();
    }

    public static WebView getWebView(ModulePageView v) {
        return v.webView;
    }

    public static View getModuleScrollView(ModulePageView v) {
        return v.moduleScrollView;
    }

    public static ModulePageLayout getModuleLayout(ModulePageView v) {
        return v.moduleLayout;
    }
}
