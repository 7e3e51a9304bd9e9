/*
 * Shows a channel's items in a two-column image-and-text grid under a strip of labels, appending
 * pages as they arrive. initView sizes the cells, builds the strip and grid, registers reload and
 * resume callbacks on the activity, and renders the first ListInfo synchronously. Choosing a label
 * makes it the request for the next load. loadTask runs on a new thread, and its result is posted
 * through the Handler to be drawn on the UI thread. Paging, flags and item lists are shared with
 * the helpers through static accessors.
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
import unnamed.GridDismissCallback;
import unnamed.GridItemClickListener2;
import unnamed.GridLoadTask;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.GridUpdateRunnable;
import unnamed.LabelAdapter;
import unnamed.ListInfo;
import unnamed.LoadResult;

/**
 * Image-and-text grid page of a channel (list style 3): goods cells or pictures with a title under
 * a strip of sort/filter labels; the next page is appended at the end.
 */
public class CListGridImgTxtView extends LinearLayout {
    /**
     * Used both for the grid's columns and for the cell width, so the cells always split the
     * screen evenly.
     */
    private static final int COLUMNS = 2;

    private BaseActivity activity;
    private ActionItem request;
    private ListInfo result;
    private int page;
    /**
     * The stored scroll position; it is read and written only through the static accessors.
     */
    private int lastPosition;
    private int selectedIndex;
    private int itemWidth;
    private boolean loading;
    private boolean reset;
    private boolean forceRequest;
    /**
     * Two item lists, one for each kind of cell content, filled from each ListInfo.
     */
    private final ArrayList<CategoryNode> shopItems = new ArrayList<CategoryNode>();
    private final ArrayList<FullListItem> galleryItems = new ArrayList<FullListItem>();
    private Handler handler;
    private ProgressDialog progressDialog;
    private GridLoadTask loadTask;
    private GridView labelView;
    private GridView gridView;

    public CListGridImgTxtView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, ListInfo listInfo) {
        this.activity = activity;
        this.request = item;
        this.result = listInfo;
        this.page = 1;
        // Integer division: at a width of 720 each cell is 360, and at 721 it is still 360, so one
        // pixel is left over.
        this.itemWidth = activity.screenWidth / COLUMNS;
        // Bound to the thread that runs initView; showLastPage posts to it.
        this.handler = new Handler();
        this.progressDialog = ActionLauncher.loadingDialog(activity);
        this.loadTask = new GridLoadTask(this);
        setOrientation(VERTICAL);
        this.labelView = CListView.addLabelStrip(this, activity);
        this.gridView = new GridView(activity);
        this.gridView.setNumColumns(COLUMNS);
        // The strip is added first; height 0 with weight 1 gives the grid the rest of the height.
        addView(this.gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
        this.gridView.setOnScrollListener(new GridScrollListener(this));
        activity.setReloadListener(new GridDismissCallback(this));
        activity.setResumeListener(new GridRefreshCallback(this));
        // The first render calls the update runnable directly instead of posting it, since
        // initView already runs on the UI thread.
        new GridUpdateRunnable(this).run();
    }

    /**
     * Builds the label strip; hidden when there are no labels.
     */
    public void showLabels(ArrayList<ActionItem> labels) {
        // Passes the label count so that the strip can be hidden when it is zero.
        CListView.showLabels(this.labelView, new LabelAdapter(this, labels), labels.size());
    }

    public static void refreshLabels(CListGridImgTxtView v, ArrayList<ActionItem> labels) {
        v.showLabels(labels);
    }

    /**
     * The server answered without success: its message with its suggested actions, and a retry
     * entry unless the status is finished.
     */
    public void showLoadResult(BaseActivity activity, LoadResult status) {
        // Closes the loading dialog first so it does not stay over the error choices.
        this.progressDialog.dismiss();
        CharSequence[] labels = ActionLauncher.errorChoices(activity, status);
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(status.message)
                .setItems(labels, new GridItemClickListener2(this, status, activity, labels)).show();
    }

    public static BaseActivity getContext(CListGridImgTxtView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(CListGridImgTxtView v) {
        return v.request;
    }

    public static void setResult(CListGridImgTxtView v, ListInfo listInfo) {
        v.result = listInfo;
    }

    public static ListInfo getResult(CListGridImgTxtView v) {
        return v.result;
    }

    public static ArrayList<CategoryNode> getShopItems(CListGridImgTxtView v) {
        return v.shopItems;
    }

    public static ArrayList<FullListItem> getGalleryItems(CListGridImgTxtView v) {
        return v.galleryItems;
    }

    public static GridView getGridView(CListGridImgTxtView v) {
        return v.gridView;
    }

    public static Handler getHandler(CListGridImgTxtView v) {
        return v.handler;
    }

    public static GridLoadTask getLoadTask(CListGridImgTxtView v) {
        return v.loadTask;
    }

    public static int getPage(CListGridImgTxtView v) {
        return v.page;
    }

    public static void setPage(CListGridImgTxtView v, int page) {
        v.page = page;
    }

    public static void nextPage(CListGridImgTxtView v) {
        v.page++;
    }

    public static int getPageCount(CListGridImgTxtView v) {
        // Reads paging from the latest ListInfo; it assumes paging is present.
        return v.result.paging.pageCount;
    }

    public static void setLoading(CListGridImgTxtView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isLoading(CListGridImgTxtView v) {
        return v.loading;
    }

    public static void setReset(CListGridImgTxtView v, boolean reset) {
        v.reset = reset;
    }

    public static boolean isReset(CListGridImgTxtView v) {
        return v.reset;
    }

    public static void setForceRequest(CListGridImgTxtView v, boolean forceRequest) {
        v.forceRequest = forceRequest;
    }

    public static boolean isForceRequest(CListGridImgTxtView v) {
        return v.forceRequest;
    }

    public static int getLastPosition(CListGridImgTxtView v) {
        return v.lastPosition;
    }

    public static void setLastPosition(CListGridImgTxtView v, int position) {
        v.lastPosition = position;
    }

    public static ProgressDialog getProgressDialog(CListGridImgTxtView v) {
        return v.progressDialog;
    }

    public static int getItemWidth(CListGridImgTxtView v) {
        return v.itemWidth;
    }

    public static int getSelectedIndex(CListGridImgTxtView v) {
        return v.selectedIndex;
    }

    /**
     * Selects a label: it becomes the request of the next load.
     */
    public static void setSelectedAction(CListGridImgTxtView v, ActionItem label) {
        v.request = label;
        // indexOf uses equals and gives -1 for a label not in the current list; until a label is
        // chosen, the index stays 0.
        v.selectedIndex = v.result.labels.indexOf(label);
    }

    /**
     * Loads page 1 again from the network, replacing the cells.
     */
    public static void reload(CListGridImgTxtView v) {
        // The flags are set before the thread starts so the task sees page 1 and replaces the
        // cells. A new Thread is made for each reload, while loadTask is shared.
        v.page = 1;
        v.reset = true;
        v.forceRequest = true;
        v.progressDialog.show();
        new Thread(v.loadTask).start();
    }

    /**
     * A page arrived: it is shown on the UI thread.
     */
    public static void showLastPage(CListGridImgTxtView v) {
        // Called after a load: the update runnable is posted to run on the handler's thread.
        v.handler.post(new GridUpdateRunnable(v));
    }
}
