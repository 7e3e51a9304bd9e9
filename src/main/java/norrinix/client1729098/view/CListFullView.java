/*
 * Shows a channel's list in one full-width ListView and appends later pages as they arrive.
 * initView stores the request and the first ListInfo, registers reload and resume callbacks on the
 * activity, and renders the first data at once. Loading runs the shared load runnable on a new
 * thread, and its result is posted back through the Handler to be drawn on the UI thread. The page
 * number and the loading, reset and forceRequest flags are shared with those helpers through
 * static accessors that take the view.
 */
package norrinix.client1729098.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CListScrollListener;
import unnamed.CategoryNode;
import unnamed.FullListItem;
import unnamed.ListInfo;
import unnamed.ListItemClickListener;
import unnamed.ListLoadRunnable;
import unnamed.ListRefreshCallback;
import unnamed.ListUpdateCallback;
import unnamed.ListUpdateRunnable;
import unnamed.LoadResult;

/**
 * Full-width list page of a channel (list style 4): microblog posts or rows with big pictures, or
 * plain rows; the next page is appended at the end.
 */
public class CListFullView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    private ListInfo loadResult;
    /**
     * The 1-based page last requested; getPageCount gives the upper bound from the latest
     * ListInfo.
     */
    private int page;
    private int lastPosition;
    private boolean loading;
    /**
     * Set by refreshView so that the next result replaces the rows instead of being appended to
     * them.
     */
    private boolean reset;
    private boolean forceRequest;
    /**
     * Two row lists, one for each kind of row content; the helpers fill them from each ListInfo.
     */
    private final ArrayList<CategoryNode> feedItems = new ArrayList<CategoryNode>();
    private final ArrayList<FullListItem> fullItems = new ArrayList<FullListItem>();
    private Handler handler;
    private ProgressDialog progressDialog;
    private ListLoadRunnable loadRunnable;
    private ListView listView;

    public CListFullView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, ListInfo listInfo) {
        this.activity = activity;
        this.request = item;
        this.loadResult = listInfo;
        this.page = 1;
        // The Handler is bound to the thread that calls initView, so runnables posted by showPage
        // run there.
        this.handler = new Handler();
        this.progressDialog = ActionLauncher.loadingDialog(activity);
        this.loadRunnable = new ListLoadRunnable(this);
        this.listView = new ListView(activity);
        addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.listView.setOnScrollListener(new CListScrollListener(this));
        activity.setReloadListener(new ListRefreshCallback(this));
        activity.setResumeListener(new ListUpdateCallback(this));
        // The first render uses the same runnable that showPage posts, but calls it directly
        // because initView already runs on that thread.
        new ListUpdateRunnable(this).run();
    }

    /**
     * The server answered without success: its message with its suggested actions, and a retry
     * entry unless the status is finished.
     */
    public void showResult(LoadResult status) {
        // Closes the loading dialog first so it does not stay over the error choices.
        this.progressDialog.dismiss();
        CharSequence[] labels = ActionLauncher.errorChoices(this.activity, status);
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32).setTitle(status.message)
                .setItems(labels, new ListItemClickListener(this, status, labels)).show();
    }

    public static BaseActivity getContext(CListFullView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(CListFullView v) {
        return v.request;
    }

    public static void setLoadResult(CListFullView v, ListInfo listInfo) {
        v.loadResult = listInfo;
    }

    public static ListInfo getLoadResult(CListFullView v) {
        return v.loadResult;
    }

    public static ArrayList<CategoryNode> getFeedItems(CListFullView v) {
        return v.feedItems;
    }

    public static ArrayList<FullListItem> getFullItems(CListFullView v) {
        return v.fullItems;
    }

    public static ListView getListView(CListFullView v) {
        return v.listView;
    }

    public static Handler getHandler(CListFullView v) {
        return v.handler;
    }

    public static ListLoadRunnable getLoadRunnable(CListFullView v) {
        return v.loadRunnable;
    }

    public static int getPage(CListFullView v) {
        return v.page;
    }

    public static void setPage(CListFullView v, int page) {
        v.page = page;
    }

    public static void nextPage(CListFullView v) {
        v.page++;
    }

    public static int getPageCount(CListFullView v) {
        // Reads from the latest ListInfo; it assumes paging is present.
        return v.loadResult.paging.pageCount;
    }

    public static void setLoading(CListFullView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isLoading(CListFullView v) {
        return v.loading;
    }

    public static void setReset(CListFullView v, boolean reset) {
        v.reset = reset;
    }

    public static boolean isReset(CListFullView v) {
        return v.reset;
    }

    public static void setForceRequest(CListFullView v, boolean forceRequest) {
        v.forceRequest = forceRequest;
    }

    public static boolean isForceRequest(CListFullView v) {
        return v.forceRequest;
    }

    public static int getLastPosition(CListFullView v) {
        return v.lastPosition;
    }

    public static void setLastPosition(CListFullView v, int position) {
        v.lastPosition = position;
    }

    public static void showProgress(CListFullView v) {
        v.progressDialog.show();
    }

    /**
     * A page arrived: it is shown on the UI thread.
     */
    public static void showPage(CListFullView v) {
        v.handler.post(new ListUpdateRunnable(v));
    }

    public static void finishUpdate(CListFullView v) {
        v.progressDialog.dismiss();
        v.activity.showListInfoHeader(v.loadResult);
    }

    /**
     * Loads page 1 again from the network, replacing the rows.
     */
    public static void refreshView(CListFullView v) {
        // The flags are set before the thread starts, so the loader sees page 1 and forces a fresh
        // request. A new Thread is made for each refresh, while the runnable is shared.
        v.page = 1;
        v.reset = true;
        v.forceRequest = true;
        v.progressDialog.show();
        new Thread(v.loadRunnable).start();
    }
}
