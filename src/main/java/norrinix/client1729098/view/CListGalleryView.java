/*
 * Shows a channel's cards in a horizontal Gallery under a strip of labels. initView sizes the
 * cells from the screen width, builds the strip and gallery, registers reload and resume
 * callbacks, and renders the first ListInfo synchronously. Picking a label makes it the request
 * for the next load. Later loads run fetchTask on a new thread, and the GalleryHandler posts the
 * refresh back to the UI thread. Flags and lists are shared with the helpers through static
 * accessors that take the view.
 */
package norrinix.client1729098.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CategoryNode;
import unnamed.FullListItem;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener2;
import unnamed.GalleryItemClickListener3;
import unnamed.GalleryItemSelectedListener2;
import unnamed.GalleryLoadListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshTask;
import unnamed.GalleryReloadListener;
import unnamed.LabelListAdapter;
import unnamed.ListInfo;
import unnamed.LoadResult;

/**
 * Gallery page of a channel (list style 2): big cards (goods or photos) or pictures side by side
 * under a strip of sort/filter labels; the next page is loaded on reaching the last one.
 */
public class CListGalleryView extends LinearLayout {
    /**
     * Public so outside code can post to it; showGallery posts the refresh task through it.
     */
    public GalleryHandler handler;

    private BaseActivity activity;
    private ActionItem request;
    private ListInfo loadResult;
    private int page;
    /**
     * Position of the chosen label in the current labels; it stays 0 until a label is picked.
     */
    private int selectedIndex;
    /**
     * Cell size and inner picture size in pixels, fixed once in initView from the screen width.
     */
    private int itemWidth;
    private int itemHeight;
    private int imageWidth;
    private int imageHeight;
    private boolean loading;
    private boolean reset;
    private boolean forceRequest;
    private final ArrayList<CategoryNode> categoryItems = new ArrayList<CategoryNode>();
    private final ArrayList<FullListItem> listItems = new ArrayList<FullListItem>();
    private ProgressDialog progressDialog;
    private GalleryLoadTask fetchTask;
    private GridView labelView;
    private Gallery gallery;

    public CListGalleryView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, ListInfo listInfo) {
        this.activity = activity;
        this.request = item;
        this.loadResult = listInfo;
        this.page = 1;
        // Multiplying before dividing keeps integer precision: at width 480, a cell is 480*4/5 =
        // 384 square, and a picture is 480*3/5 = 288 wide and 288*3/4 = 216 high.
        this.itemWidth = activity.screenWidth * 4 / 5;
        this.itemHeight = this.itemWidth;
        this.imageWidth = activity.screenWidth * 3 / 5;
        this.imageHeight = this.imageWidth * 3 / 4;
        this.handler = new GalleryHandler(this);
        this.progressDialog = ActionLauncher.loadingDialog(activity);
        this.fetchTask = new GalleryLoadTask(this);
        setOrientation(VERTICAL);
        // The strip is added before the gallery, so it sits above it in this vertical layout.
        this.labelView = CListView.addLabelStrip(this, activity);
        this.gallery = new Gallery(activity);
        // Height 0 with weight 1 gives the gallery all the space left below the strip.
        addView(this.gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
        this.gallery.setOnItemClickListener(new GalleryItemClickListener2(this));
        // This listener gets the ListInfo passed to initView, not any later one stored through
        // setLoadResult.
        this.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener2(this, listInfo));
        activity.setReloadListener(new GalleryReloadListener(this));
        activity.setResumeListener(new GalleryLoadListener(this));
        // Runs the refresh task directly for the first render, since initView is already on the UI
        // thread.
        new GalleryRefreshTask(this).run();
    }

    /**
     * Builds the label strip; hidden when there are no labels.
     */
    public void showLabels(ArrayList<ActionItem> labels) {
        // Passes the label count so that the strip can be hidden when it is zero.
        CListView.showLabels(this.labelView, new LabelListAdapter(this, labels), labels.size());
    }

    public static void refreshLabels(CListGalleryView v, ArrayList<ActionItem> labels) {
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
                .setItems(labels, new GalleryItemClickListener3(this, status, activity, labels)).show();
    }

    public static BaseActivity getActivity(CListGalleryView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(CListGalleryView v) {
        return v.request;
    }

    public static void setLoadResult(CListGalleryView v, ListInfo listInfo) {
        v.loadResult = listInfo;
    }

    public static ListInfo getLoadResult(CListGalleryView v) {
        return v.loadResult;
    }

    public static ArrayList<CategoryNode> getCategoryItems(CListGalleryView v) {
        return v.categoryItems;
    }

    public static ArrayList<FullListItem> getListItems(CListGalleryView v) {
        return v.listItems;
    }

    public static Gallery getGallery(CListGalleryView v) {
        return v.gallery;
    }

    public static GalleryLoadTask getFetchTask(CListGalleryView v) {
        return v.fetchTask;
    }

    public static int getPage(CListGalleryView v) {
        return v.page;
    }

    public static void setPage(CListGalleryView v, int page) {
        v.page = page;
    }

    public static void nextPage(CListGalleryView v) {
        v.page++;
    }

    public static int getPageCount(CListGalleryView v) {
        // Reads paging from the latest ListInfo; it assumes paging is present.
        return v.loadResult.paging.pageCount;
    }

    public static void setLoading(CListGalleryView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isLoading(CListGalleryView v) {
        return v.loading;
    }

    public static void setReset(CListGalleryView v, boolean reset) {
        v.reset = reset;
    }

    public static boolean isReset(CListGalleryView v) {
        return v.reset;
    }

    public static void setForceRequest(CListGalleryView v, boolean forceRequest) {
        v.forceRequest = forceRequest;
    }

    public static boolean isForceRequest(CListGalleryView v) {
        return v.forceRequest;
    }

    public static ProgressDialog getProgressDialog(CListGalleryView v) {
        return v.progressDialog;
    }

    public static void setProgressDialog(CListGalleryView v, ProgressDialog progressDialog) {
        // Allows the loading dialog to be replaced; reload and showLoadResult use whichever one is
        // stored here.
        v.progressDialog = progressDialog;
    }

    public static int getItemWidth(CListGalleryView v) {
        return v.itemWidth;
    }

    public static int getItemHeight(CListGalleryView v) {
        return v.itemHeight;
    }

    public static int getImageWidth(CListGalleryView v) {
        return v.imageWidth;
    }

    public static int getImageHeight(CListGalleryView v) {
        return v.imageHeight;
    }

    public static int getSelectedIndex(CListGalleryView v) {
        return v.selectedIndex;
    }

    /**
     * Selects a label: it becomes the request of the next load.
     */
    public static void setSelectedItem(CListGalleryView v, ActionItem label) {
        v.request = label;
        // indexOf compares with equals and gives -1 when the label is not in the current list.
        v.selectedIndex = v.loadResult.labels.indexOf(label);
    }

    /**
     * Loads page 1 again from the network, replacing the cards.
     */
    public static void reload(CListGalleryView v) {
        // Flags go before the thread start so the task sees page 1, a reset and a forced request.
        // A new Thread is made for each reload, while the task is shared.
        v.page = 1;
        v.reset = true;
        v.forceRequest = true;
        v.progressDialog.show();
        new Thread(v.fetchTask).start();
    }

    /**
     * A page arrived: it is shown on the UI thread.
     */
    public static void showGallery(CListGalleryView v) {
        // Used from the loading thread: the refresh task is posted to run on the UI thread.
        v.handler.post(new GalleryRefreshTask(v));
    }
}
