/*
 * Shows a channel's list as a three-column grid of square cells under a label strip, and holds the
 * paging, loading and reset state that the helper classes read and write through the static
 * accessors. initView must run first: it builds the views, registers reload and resume listeners
 * with the activity, and renders the ListInfo it was given at once through GridDataRefresher. A
 * reload runs GridFetchTask on a new thread, and onFetchSuccess moves back to the UI thread
 * through the Handler so the refresher can touch views. reload sets pageIndex, resetList and
 * forceRequest before it starts the thread, so the task sees the new values.
 */
package norrinix.client1729098.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CategoryNode;
import unnamed.FullListItem;
import unnamed.GridDataCallback;
import unnamed.GridDataRefresher;
import unnamed.GridDialogClickListener;
import unnamed.GridFetchTask;
import unnamed.GridItemSelectListener;
import unnamed.GridRefreshCallback2;
import unnamed.GridScrollListener2;
import unnamed.GridTouchListener;
import unnamed.LabelAdapter2;
import unnamed.ListInfo;
import unnamed.LoadResult;

/**
 * Image grid page of a channel (list style 1): square pictures under a strip of sort/filter
 * labels; the next page is appended at the end.
 */
public class CListGridView extends LinearLayout {
    /**
     * Used both as the grid's column count and as the divisor that turns screen width into cell
     * size.
     */
    private static final int COLUMNS = 3;

    private BaseActivity activity;
    private ActionItem request;
    private ListInfo listData;
    /**
     * The 1-based page number of the current request: initView and reload set it to 1, and
     * nextPage raises it by one.
     */
    private int pageIndex;
    private int lastScrollPosition;
    private int selectedLabel;
    /**
     * Side of a square cell in pixels, computed once in initView as screen width divided by
     * COLUMNS with integer division, e.g. 1080 / 3 = 360, or 800 / 3 = 266 with 2 px left over.
     */
    private int itemSize;
    private boolean loading;
    /**
     * Set to true by reload along with pageIndex 1; other classes read it through isResetList.
     */
    private boolean resetList;
    private boolean forceRequest;
    /**
     * Both lists are final, so the getters always return the same instance; callers change their
     * contents rather than replace them.
     */
    private final ArrayList<CategoryNode> groups = new ArrayList<CategoryNode>();
    private final ArrayList<FullListItem> items = new ArrayList<FullListItem>();
    private Handler handler;
    private ProgressDialog progressDialog;
    private GridFetchTask fetchTask;
    private GridView labelView;
    private GridView gridView;

    public CListGridView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, ListInfo listInfo) {
        this.activity = activity;
        this.request = item;
        this.listData = listInfo;
        this.pageIndex = 1;
        // Computed once, so the cell size does not follow later changes to screenWidth.
        this.itemSize = activity.screenWidth / COLUMNS;
        this.handler = new Handler();
        this.progressDialog = ActionLauncher.loadingDialog(activity);
        this.fetchTask = new GridFetchTask(this);
        setOrientation(VERTICAL);
        // The strip is added before the grid, so in this vertical layout it sits above the grid.
        this.labelView = CListView.addLabelStrip(this, activity);
        this.gridView = new GridView(activity);
        this.gridView.setNumColumns(COLUMNS);
        // Height 0 with weight 1 gives the grid all the height left under the strip.
        addView(this.gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
        this.gridView.setOnScrollListener(new GridScrollListener2(this));
        this.gridView.setOnItemSelectedListener(new GridItemSelectListener(this));
        this.gridView.setOnTouchListener(new GridTouchListener(this));
        activity.setReloadListener(new GridRefreshCallback2(this));
        activity.setResumeListener(new GridDataCallback(this));
        // Called directly rather than posted: the ListInfo passed in is shown during initView with
        // no network request.
        new GridDataRefresher(this).run();
    }

    /**
     * Builds the label strip; hidden when there are no labels.
     */
    public void showLabels(ArrayList<ActionItem> labels) {
        // Reuses the static strip helper in CListView, so both list pages size and hide their
        // strips the same way.
        CListView.showLabels(this.labelView, new LabelAdapter2(this, labels), labels.size());
    }

    /**
     * A static wrapper so helper classes holding only the view can rebuild the strip.
     */
    public static void refreshLabels(CListGridView v, ArrayList<ActionItem> labels) {
        v.showLabels(labels);
    }

    /**
     * The server answered without success: its message with its suggested actions, and a retry
     * entry unless the status is finished.
     */
    public void showLoadError(BaseActivity activity, LoadResult status) {
        // The loading dialog is closed first so it does not stay over the error dialog.
        this.progressDialog.dismiss();
        CharSequence[] labels = ActionLauncher.errorChoices(activity, status);
        // The listener gets the same labels array that fills the dialog, so it can map a tapped
        // index back to its entry.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(status.message)
                .setItems(labels, new GridDialogClickListener(this, status, activity, labels)).show();
    }

    public static BaseActivity getActivity(CListGridView v) {
        return v.activity;
    }

    public static ActionItem getRequest(CListGridView v) {
        return v.request;
    }

    public static void setListData(CListGridView v, ListInfo listInfo) {
        v.listData = listInfo;
    }

    public static ListInfo getListData(CListGridView v) {
        return v.listData;
    }

    public static ArrayList<CategoryNode> getGroups(CListGridView v) {
        return v.groups;
    }

    public static ArrayList<FullListItem> getItems(CListGridView v) {
        return v.items;
    }

    public static GridView getGridView(CListGridView v) {
        return v.gridView;
    }

    public static Handler getHandler(CListGridView v) {
        return v.handler;
    }

    public static GridFetchTask getFetchTask(CListGridView v) {
        return v.fetchTask;
    }

    public static int getPageIndex(CListGridView v) {
        return v.pageIndex;
    }

    public static void setPageIndex(CListGridView v, int pageIndex) {
        v.pageIndex = pageIndex;
    }

    public static void nextPage(CListGridView v) {
        v.pageIndex++;
    }

    public static int getPageCount(CListGridView v) {
        // Read from whichever ListInfo setListData stored last, so the count follows the most
        // recently loaded page info.
        return v.listData.paging.pageCount;
    }

    public static void setLoading(CListGridView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isLoading(CListGridView v) {
        return v.loading;
    }

    public static void setResetList(CListGridView v, boolean resetList) {
        v.resetList = resetList;
    }

    public static boolean isResetList(CListGridView v) {
        return v.resetList;
    }

    public static void setForceRequest(CListGridView v, boolean forceRequest) {
        v.forceRequest = forceRequest;
    }

    public static boolean isForceRequest(CListGridView v) {
        return v.forceRequest;
    }

    public static int getLastScrollPosition(CListGridView v) {
        return v.lastScrollPosition;
    }

    public static void setLastScrollPosition(CListGridView v, int position) {
        v.lastScrollPosition = position;
    }

    public static ProgressDialog getProgressDialog(CListGridView v) {
        return v.progressDialog;
    }

    public static int getItemSize(CListGridView v) {
        return v.itemSize;
    }

    public static int getSelectedLabel(CListGridView v) {
        return v.selectedLabel;
    }

    /**
     * Selects a label: it becomes the request of the next load.
     */
    public static void setSelectedAction(CListGridView v, ActionItem label) {
        v.request = label;
        // indexOf matches by equals; a label that is not in the current list gives -1.
        v.selectedLabel = v.listData.labels.indexOf(label);
    }

    /**
     * Loads page 1 again from the network, replacing the cells.
     */
    public static void reload(CListGridView v) {
        // All three flags are set before the thread starts, so the fetch task reads the new
        // values.
        v.pageIndex = 1;
        v.resetList = true;
        v.forceRequest = true;
        v.progressDialog.show();
        // Each reload starts a new Thread but reuses the single fetchTask Runnable created in
        // initView.
        new Thread(v.fetchTask).start();
    }

    /**
     * A page arrived: it is shown on the UI thread.
     */
    public static void onFetchSuccess(CListGridView v) {
        // Posted because this is reached from the fetch thread, and views may only be changed on
        // the UI thread.
        v.handler.post(new GridDataRefresher(v));
    }
}
