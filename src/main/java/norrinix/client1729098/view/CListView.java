/*
 * Shows a channel's list as rows under a label strip, and holds state that helper classes read and
 * write through static accessors. It also provides two static helpers, addLabelStrip and
 * showLabels, which CListGridView reuses for its own strip. initView renders the ListInfo it was
 * given at once through ListRefreshTask. Later pages load on a new thread running LoadListTask and
 * come back through showPage, which posts the refresh to the UI thread. displayType is copied from
 * the request's style at init, and selectLabel does not change it, so choosing a label keeps the
 * same row form.
 */
package norrinix.client1729098.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CListViewAdapter;
import unnamed.CategoryNode;
import unnamed.FullListItem;
import unnamed.ItemDialogClickListener;
import unnamed.ListInfo;
import unnamed.ListLoadCallback;
import unnamed.ListRefreshCallback2;
import unnamed.ListRefreshTask;
import unnamed.ListScrollListener;
import unnamed.LoadListTask;
import unnamed.LoadResult;

/**
 * Plain list page of a channel (list styles 5, 6, 10 without map, and the default): typed group
 * rows or plain rows under a strip of sort/filter labels; the next page is appended at the end.
 */
public class CListView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    /**
     * The most recent ListInfo; getPageCount and selectLabel read its paging and labels, so it
     * must not be null when they are called.
     */
    private ListInfo loadResult;
    /**
     * Fixed at init from the first request's style; later requests from selectLabel do not change
     * it.
     */
    private int displayType;
    private int page;
    private int lastPosition;
    private int selectedLabel;
    private boolean loading;
    private boolean reset;
    private boolean forceRequest;
    private final ArrayList<CategoryNode> categoryItems = new ArrayList<CategoryNode>();
    private final ArrayList<FullListItem> listItems = new ArrayList<FullListItem>();
    private Handler handler;
    private ProgressDialog progressDialog;
    private LoadListTask loadTask;
    private GridView labelView;
    private ListView listView;

    public CListView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, ListInfo listInfo) {
        this.activity = activity;
        this.request = item;
        this.loadResult = listInfo;
        this.displayType = item.style;
        // The 1-based page number of the current request; loadPage sets it back to 1 and nextPage
        // raises it.
        this.page = 1;
        this.handler = new Handler();
        this.progressDialog = ActionLauncher.loadingDialog(activity);
        this.loadTask = new LoadListTask(this);
        setOrientation(VERTICAL);
        // The strip is added before the list, so it sits above it.
        this.labelView = addLabelStrip(this, activity);
        this.listView = new ListView(activity);
        // Height 0 with weight 1 makes the list fill all the height left under the strip.
        addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
        this.listView.setOnScrollListener(new ListScrollListener(this));
        activity.setReloadListener(new ListLoadCallback(this));
        activity.setResumeListener(new ListRefreshCallback2(this));
        // Called directly on the UI thread, so the passed ListInfo appears during initView with no
        // network request.
        new ListRefreshTask(this).run();
    }

    /**
     * Builds the label strip; hidden when there are no labels.
     */
    public void showLabels(ArrayList<ActionItem> labels) {
        showLabels(this.labelView, new CListViewAdapter(this, this.activity, labels), labels.size());
    }

    /**
     * Adds the strip of sort/filter labels at the top of a list page.
     */
    static GridView addLabelStrip(LinearLayout page, BaseActivity activity) {
        GridView strip = new GridView(activity);
        // The strip wraps its height and is added at the current end of the page, so callers must
        // call this before adding their main view.
        page.addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return strip;
    }

    /**
     * Fills the label strip, one column a label; hidden when there are no labels.
     */
    static void showLabels(GridView strip, ListAdapter adapter, int count) {
        // At least one column, because a count of 0 would set zero columns: with 0 labels the
        // strip gets 1 column and is hidden, and with 4 labels it gets 4 columns in one row.
        strip.setNumColumns(Math.max(1, count));
        strip.setAdapter(adapter);
        strip.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public static void refreshLabels(CListView v, ArrayList<ActionItem> labels) {
        v.showLabels(labels);
    }

    /**
     * The server answered without success: its message with its suggested actions, and a retry
     * entry unless the status is finished.
     */
    public void showResult(BaseActivity activity, LoadResult status) {
        // The loading dialog is closed before the error dialog opens.
        this.progressDialog.dismiss();
        CharSequence[] labels = ActionLauncher.errorChoices(activity, status);
        // The click listener gets the labels array so a tapped position can be mapped back to the
        // matching choice.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(status.message)
                .setItems(labels, new ItemDialogClickListener(this, status, activity, labels)).show();
    }

    public static BaseActivity getActivity(CListView v) {
        return v.activity;
    }

    public static ActionItem getRequest(CListView v) {
        return v.request;
    }

    public static void setLoadResult(CListView v, ListInfo listInfo) {
        v.loadResult = listInfo;
    }

    public static ListInfo getLoadResult(CListView v) {
        return v.loadResult;
    }

    public static ArrayList<CategoryNode> getCategoryItems(CListView v) {
        return v.categoryItems;
    }

    public static ArrayList<FullListItem> getListItems(CListView v) {
        return v.listItems;
    }

    public static ListView getListView(CListView v) {
        return v.listView;
    }

    public static Handler getUiHandler(CListView v) {
        return v.handler;
    }

    public static LoadListTask getLoadTask(CListView v) {
        return v.loadTask;
    }

    public static int getPage(CListView v) {
        return v.page;
    }

    public static void setPage(CListView v, int page) {
        v.page = page;
    }

    public static void nextPage(CListView v) {
        v.page++;
    }

    public static int getPageCount(CListView v) {
        // Follows whichever ListInfo setLoadResult stored last.
        return v.loadResult.paging.pageCount;
    }

    public static void setLoading(CListView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isLoading(CListView v) {
        return v.loading;
    }

    public static void setReset(CListView v, boolean reset) {
        v.reset = reset;
    }

    public static boolean isReset(CListView v) {
        return v.reset;
    }

    public static void setForceRequest(CListView v, boolean forceRequest) {
        v.forceRequest = forceRequest;
    }

    public static boolean isForceRequest(CListView v) {
        return v.forceRequest;
    }

    public static int getLastPosition(CListView v) {
        return v.lastPosition;
    }

    public static void setLastPosition(CListView v, int position) {
        v.lastPosition = position;
    }

    public static int getDisplayType(CListView v) {
        return v.displayType;
    }

    public static int getSelectedLabel(CListView v) {
        return v.selectedLabel;
    }

    /**
     * Selects a label: it becomes the request of the next load.
     */
    public static void selectLabel(CListView v, ActionItem label) {
        v.request = label;
        // indexOf uses equals; a label that is not in the current labels list gives -1.
        v.selectedLabel = v.loadResult.labels.indexOf(label);
    }

    /**
     * Loads page 1 again from the network, replacing the rows.
     */
    public static void loadPage(CListView v, BaseActivity activity) {
        v.page = 1;
        v.reset = true;
        // The flags are set before the thread starts so LoadListTask reads the new values.
        v.forceRequest = true;
        v.progressDialog.show();
        // A new Thread each time, running the single loadTask created in initView.
        new Thread(v.loadTask).start();
    }

    public static void showProgress(CListView v) {
        v.progressDialog.show();
    }

    /**
     * A page arrived: it is shown on the UI thread.
     */
    public static void showPage(CListView v) {
        // The dialog is closed here, and the row rebuild is posted through the handler so it runs
        // on the UI thread.
        v.progressDialog.dismiss();
        v.handler.post(new ListRefreshTask(v));
    }
}
