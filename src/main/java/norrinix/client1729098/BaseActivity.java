/*
 * Hosts one page of content inside vs_main, beneath a title bar, a drop-down menu bar and an
 * optional strip of sub-tabs, beside a side menu panel that the user drags open by sliding the
 * main layout. onCreate reads the ActionItem, InnerItem and page data from the launching intent,
 * builds the tab strip when InnerItem asks for it, and passes the chosen item to openItem.
 * openItem then builds a view for vs_main from that data, starts a launch task when reloading, or
 * starts another activity or intent. Touches go through onTouch to a GestureDetector: onDown and
 * onScroll shift both layouts' margins through fn_obversedistance, and the release in onTouch
 * hands the rest of the slide to a ProgressTask. Lifecycle overrides forward to single listener
 * slots that other code fills through setters.
 */
package norrinix.client1729098;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;

import norrinix.client1729098.component.LayoutRelative;
import norrinix.client1729098.view.ActionView;
import norrinix.client1729098.view.BaseMenuBar;
import norrinix.client1729098.view.CListFullView;
import norrinix.client1729098.view.CListGalleryView;
import norrinix.client1729098.view.CListGridImgTxtView;
import norrinix.client1729098.view.CListGridView;
import norrinix.client1729098.view.CListMapView;
import norrinix.client1729098.view.CListView;
import norrinix.client1729098.view.CShakeView;
import norrinix.client1729098.view.CommodityDetailPageView;
import norrinix.client1729098.view.ContentShowView;
import norrinix.client1729098.view.InnerWebView;
import norrinix.client1729098.view.ModulePageView;
import norrinix.client1729098.view.PersonDetailPageView;
import norrinix.client1729098.view.WeiboDetailPageView;

import unnamed.ActionLaunchTask;
import unnamed.ListLaunchTask;
import unnamed.ModulePageLaunchTask;
import unnamed.HtmlPageLaunchTask;
import unnamed.HideViewRunnable;
import unnamed.HideViewClickListener;
import unnamed.FinishClickListener;
import unnamed.ActionClickListener;
import unnamed.ActivityTouchListener;
import unnamed.AppLog;
import unnamed.PageActionClickListener;
import unnamed.ItemActionClickListener;
import unnamed.NoopDialogListener;
import unnamed.ActivityResultHandler;
import unnamed.ContentShowMenu;
import unnamed.DestroyListener;
import unnamed.MapViewPauser;
import unnamed.RefreshCallback;
import unnamed.MapViewStateRestorer;
import unnamed.ActionCallback;
import unnamed.ParamProvider;
import unnamed.StopListener;
import unnamed.ProgressTask;
import unnamed.TabItemView;
import unnamed.HtmlPageInfo;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.ContactGroup;
import unnamed.ModulePage;
import unnamed.DisplayUtil;
import unnamed.AsyncHelper;
import unnamed.ActionItem;
import unnamed.ActionItem3;
import unnamed.ChannelGroup;
import unnamed.PrefsStore;
import unnamed.WebpageShareTask;
import unnamed.BaseActivityController;

/**
 * Registered as the touch listener of both the side menu and vs_main, and passed to its own
 * GestureDetector as the gesture listener, so one instance sees the raw touches in onTouch and the
 * derived down and scroll events in onDown and onScroll.
 */
public class BaseActivity extends Activity implements GestureDetector.OnGestureListener, View.OnTouchListener {
    private ActionItem actionItem;
    private ActionItem3 apiFormList;
    public Bitmap iconBitmap;
    public Bitmap smallIconBitmap;
    private ImageView backButton;
    private HorizontalScrollView btnSubScrollView;
    private GestureDetector gestureDetector;
    /**
     * True when the intent's isExtends extra is set; onCreate then sets up the shared chrome but
     * opens no content and builds no tabs.
     */
    private boolean fromExtends = false;
    private HtmlPageInfo htmlPageInfo;
    private InnerItem innerItem;
    private ListInfo listInfo;
    private LinearLayout ly_control;
    private RelativeLayout ly_subMenu;
    private RelativeLayout mainLayout;
    public ImageView menuButton;
    public BaseMenuBar menuLayout;
    private ModulePage modulePage;
    private RelativeLayout rl_menu;
    /**
     * Assigned only when the tip overlay is shown on a launch where showtip is unset, and null
     * otherwise.
     */
    public RelativeLayout rl_tip;
    public int screenHeight;
    public int screenWidth;
    private SharedPreferences sharedPreferences;
    /**
     * Static, so all instances share the store created by the latest onCreate; here it only backs
     * the one-time showtip flag.
     */
    private static PrefsStore prefsStore;
    public AsyncHelper asyncHelper;
    private ChannelGroup channelGroup;

    private ContactGroup subChannelInfo;
    /**
     * Container that openItem clears and then refills; each page shown in it is added with
     * MATCH_PARENT layout params.
     */
    public LayoutRelative vs_main;
    /**
     * Set by onScroll and cleared by onDown, so onTouch can tell whether the gesture now ending
     * dragged anything.
     */
    private boolean fs_scroll = false;
    /**
     * While true, onScroll moves nothing and onTouch starts no release animation; changed only
     * through setLocked.
     */
    private boolean fs_lock = false;
    /**
     * Side the main layout was offset to when the gesture began: 1 when its left margin was
     * positive, -1 when negative, 0 when it was at 0.
     */
    private int fn_oldDirect = 0;
    /**
     * Horizontal drag carried from one onScroll call to the next after clamping; onDown resets it
     * to 0.
     */
    private int fn_moveXCount = 0;
    /**
     * Last view handed to onTouch.
     */
    private View fo_curTouchView = null;
    private DisplayMetrics displayMetrics;
    /**
     * Handler bound to the thread that constructs the activity; used to hide the tip overlay after
     * a delay.
     */
    private Handler handler = new Handler();
    /**
     * One tab view per channel item or sub-channel action, in the same order, so a tab's array
     * index is also its index into that list.
     */
    private TabItemView[] itemview;
    /**
     * Position of the highlighted tab; moveMenuRightTo reads it as the tab to unhighlight before
     * overwriting it.
     */
    private int index = 0;
    public TextView txt_title;
    private RefreshCallback reloadListener;
    private ParamProvider saveStateListener;

    private MapViewStateRestorer restoreStateListener;

    /**
     * Static entry point to fn_obversedistance for code holding an activity reference; a positive
     * distance moves both panels right.
     */
    public static void slideLayouts(BaseActivity activity, int distance) {
        activity.fn_obversedistance(distance);
    }

    /**
     * Returns the value it was given, so a caller can set and test the lock in one expression.
     */
    public static boolean setLocked(BaseActivity activity, boolean locked) {
        activity.fs_lock = locked;
        return locked;
    }

    /**
     * Never called, because onCreate disables long press on the detector.
     */
    @Override
    // android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent e) {
    }

    @Override
    // android.view.GestureDetector.OnGestureListener
    public void onShowPress(MotionEvent e) {
    }

    @Override
    // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.trackCreate(this);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.con_baseview);
        // Screen size in pixels, kept in the public screenWidth and screenHeight fields.
        this.displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = this.displayMetrics.widthPixels;
        this.screenHeight = this.displayMetrics.heightPixels;
        this.asyncHelper = new AsyncHelper(this);
        this.actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        this.innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
        this.fromExtends = getIntent().getBooleanExtra("isExtends", false);
        // The launcher icon at two sizes, converted once and kept in public fields.
        this.iconBitmap = DisplayUtil.toIconBitmap(DisplayUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon)));
        this.smallIconBitmap = DisplayUtil.toIconBitmap(DisplayUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon32x32)));
        this.mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        this.vs_main = (LayoutRelative) findViewById(R.id.mainview);
        this.vs_main.setTouchable(true);
        this.sharedPreferences = getBaseContext().getSharedPreferences("norrinix.client1729098_preferences", Context.MODE_PRIVATE);
        // prefsStore is static, so every instance shares it and each onCreate replaces it with a store
        // over the same preferences file.
        prefsStore = new PrefsStore(this.sharedPreferences);
        this.rl_menu = (RelativeLayout) findViewById(R.id.leftLayout);
        this.ly_subMenu = (RelativeLayout) findViewById(R.id.listHeader);
        this.menuLayout = (BaseMenuBar) findViewById(R.id.menubar);
        this.txt_title = (TextView) findViewById(R.id.title);
        this.backButton = (ImageView) findViewById(R.id.btn_left);
        this.menuButton = (ImageView) findViewById(R.id.btn_menu);
        this.backButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
        this.rl_menu.setVisibility(View.VISIBLE);
        this.ly_subMenu.setVisibility(View.VISIBLE);
        // Both panels feed onTouch, so a drag that starts on either one moves both.
        this.rl_menu.setOnTouchListener(this);
        this.vs_main.setOnTouchListener(this);
        this.vs_main.setOndispatchTouchEvent(new BaseActivityController(this));
        this.gestureDetector = new GestureDetector(this);
        // With long press disabled, holding a finger still and then moving produces onScroll calls
        // instead of ending the gesture in onLongPress.
        this.gestureDetector.setIsLongpressEnabled(false);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) this.mainLayout.getLayoutParams();
        // Pins the main layout to the screen width, so the margin changes in fn_obversedistance
        // shift it sideways instead of resizing it.
        mainParams.width = dm.widthPixels;
        this.mainLayout.setLayoutParams(mainParams);
        // the side menu starts fully hidden to the left
        RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) this.rl_menu.getLayoutParams();
        // A left margin equal to minus the panel's width puts it just off the left edge;
        // fn_obversedistance later moves this margin and the main layout's by the same amount,
        // keeping their offset from each other fixed.
        menuParams.leftMargin = -menuParams.width;
        this.rl_menu.setLayoutParams(menuParams);
        // The tip is shown only while showtip is unset, and the flag is written at once, so the
        // tip does not return on a later launch even if this activity closes before the 2000 ms
        // hide runs.
        if (!prefsStore.getBoolean("showtip")) {
            this.rl_tip = (RelativeLayout) findViewById(R.id.tiplayout);
            this.rl_tip.setVisibility(View.VISIBLE);
            prefsStore.putBoolean("showtip", true);
            this.handler.postDelayed(new HideViewRunnable(this), 2000L);
            this.rl_tip.setOnClickListener(new HideViewClickListener(this));
        }
        this.backButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
        this.backButton.setOnClickListener(new FinishClickListener(this));
        this.menuButton.setOnClickListener(new ActionClickListener(this));
        this.ly_subMenu.setOnTouchListener(new ActivityTouchListener(this));
        // An extended launch stops here and opens nothing.
        if (!this.fromExtends) {
            // Without sub-tabs the intent's ActionItem is opened directly; with neither sub-tabs
            // nor an ActionItem, nothing is opened.
            if (this.innerItem == null || !this.innerItem.showSubTabs) {
                if (this.actionItem != null) {
                    openItem(this.actionItem, false);
                    return;
                }
                return;
            }
            this.btnSubScrollView = (HorizontalScrollView) findViewById(R.id.subtabscrollview);
            this.ly_control = (LinearLayout) findViewById(R.id.subtabview);
            this.btnSubScrollView.setSmoothScrollingEnabled(true);
            this.btnSubScrollView.setVisibility(View.VISIBLE);
            this.channelGroup = this.innerItem.channelGroup;
            this.subChannelInfo = this.innerItem.subChannelInfo;
            this.index = 0;
            // Tabs come from the channel group when it is present, otherwise from the
            // sub-channel's actions; moveMenuRightTo picks its item list by the same null test.
            if (this.channelGroup != null) {
                this.itemview = new TabItemView[this.channelGroup.items.size()];
                for (int i = 0; i < this.channelGroup.items.size(); i++) {
                    this.itemview[i] = new TabItemView(this, this);
                    // Each tab sizes to its label.
                    RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    this.itemview[i].setLayoutParams(tabParams);
                    // An empty title is replaced in the item itself with the channel string, so
                    // every later reader of that item sees the replacement too.
                    if (this.channelGroup.items.get(i).title.equals("")) {
                        this.channelGroup.items.get(i).title = getResources().getString(R.string.channel);
                    }
                    this.itemview[i].nameView.setText(this.channelGroup.items.get(i).title);
                    // index was just set to 0, so only the first tab starts highlighted.
                    if (this.index == i) {
                        this.itemview[i].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
                        this.itemview[i].selectIndicator.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
                    } else {
                        this.itemview[i].selectIndicator.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
                        this.itemview[i].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
                    }
                    // Each listener carries the tab's position i.
                    this.itemview[i].setOnClickListener(new PageActionClickListener(this, i));
                    this.ly_control.addView(this.itemview[i]);
                }
            } else {
                // Same construction as above, driven by the sub-channel's actions instead.
                this.itemview = new TabItemView[this.subChannelInfo.actions.size()];
                for (int i = 0; i < this.subChannelInfo.actions.size(); i++) {
                    this.itemview[i] = new TabItemView(this, this);
                    RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    this.itemview[i].setLayoutParams(tabParams);
                    if (this.subChannelInfo.actions.get(i).title.equals("")) {
                        this.subChannelInfo.actions.get(i).title = getResources().getString(R.string.channel);
                    }
                    this.itemview[i].nameView.setText(this.subChannelInfo.actions.get(i).title);
                    if (this.index == i) {
                        this.itemview[i].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
                        this.itemview[i].selectIndicator.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
                    } else {
                        this.itemview[i].selectIndicator.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
                        this.itemview[i].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
                    }
                    this.itemview[i].setOnClickListener(new ItemActionClickListener(this, i));
                    this.ly_control.addView(this.itemview[i]);
                }
            }
            // Opens the first tab's item. The tabs are not laid out yet, so their widths are still
            // 0 and the strip scrolls to 0, which is also where the first tab starts.
            moveMenuRightTo(this.index, false);
        }
    }

    /**
     * Selects tab id and opens its item; requires the tab strip built by onCreate and 0 <= id <
     * itemview.length. The strip scrolls so tab id sits at its left edge, by summing the widths of
     * the tabs before it: with widths 80, 100 and 90, id 2 scrolls to 180.
     */
    public final void moveMenuRightTo(int id, boolean isReload) {
        // Any open drop-down of the menu bar is closed before switching.
        this.menuLayout.dismiss();
        int previousIndex = this.index;
        int totalWidth = 0;
        for (int i = 0; i < id; i++) {
            totalWidth += this.itemview[i].getWidth();
        }
        this.btnSubScrollView.smoothScrollTo(totalWidth, 0);
        // The old tab is reset before the new one is highlighted, so when id equals the current
        // index that tab still ends highlighted.
        this.itemview[previousIndex].selectIndicator.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
        this.itemview[previousIndex].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
        this.itemview[id].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
        this.itemview[id].selectIndicator.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
        this.index = id;
        if (this.channelGroup != null) {
            openItem(this.channelGroup.items.get(id), isReload);
        } else {
            openItem(this.subChannelInfo.actions.get(id), isReload);
        }
    }

    /**
     * Clears vs_main and then shows item in it, or hands item to another activity or intent.
     * moduleId > 0 wins over type. For page types a first open builds the view from page data
     * stored in the launching intent, while isReload true starts a launch task with the item,
     * vs_main and the layout params instead. Types that start another activity or intent have
     * already cleared vs_main, so it is left empty, as it is for unlisted types.
     */
    private void openItem(ActionItem item, boolean isReload) {
        this.vs_main.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (item.moduleId > 0) {
            if (!isReload) {
                this.modulePage = (ModulePage) getIntent().getSerializableExtra("ModulePage");
                ModulePageView modulePageView = new ModulePageView(this);
                modulePageView.setLayoutParams(layoutParams);
                modulePageView.initView(this, item, this.modulePage);
                this.vs_main.addView(modulePageView);
                return;
            }
            new ModulePageLaunchTask(this, item, null, "", -1, this.innerItem, this.vs_main, layoutParams).execute();
            return;
        }
        // type picks the kind of page; for list and HTML pages, style then picks the view class.
        switch (item.type) {
            case 1:
                if (!isReload) {
                    this.listInfo = (ListInfo) getIntent().getSerializableExtra("ListInfo");
                    // Styles 5 and 6 and any style not listed here all show a plain CListView.
                    switch (item.style) {
                        case 1:
                            CListGridView cListGridView = new CListGridView(this);
                            cListGridView.setLayoutParams(layoutParams);
                            cListGridView.initView(this, item, this.listInfo);
                            this.vs_main.addView(cListGridView);
                            return;
                        case 2:
                            CListGalleryView cListGalleryView = new CListGalleryView(this);
                            cListGalleryView.setLayoutParams(layoutParams);
                            cListGalleryView.initView(this, item, this.listInfo);
                            this.vs_main.addView(cListGalleryView);
                            return;
                        case 3:
                            CListGridImgTxtView cListGridImgTxtView = new CListGridImgTxtView(this);
                            cListGridImgTxtView.setLayoutParams(layoutParams);
                            cListGridImgTxtView.initView(this, item, this.listInfo);
                            this.vs_main.addView(cListGridImgTxtView);
                            return;
                        case 4:
                            CListFullView cListFullView = new CListFullView(this);
                            cListFullView.setLayoutParams(layoutParams);
                            cListFullView.initView(this, item, this.listInfo);
                            this.vs_main.addView(cListFullView);
                            return;
                        case 5:
                            CListView cListView = new CListView(this);
                            cListView.setLayoutParams(layoutParams);
                            cListView.initView(this, item, this.listInfo);
                            this.vs_main.addView(cListView);
                            return;
                        case 6:
                            CListView cListView2 = new CListView(this);
                            cListView2.setLayoutParams(layoutParams);
                            cListView2.initView(this, item, this.listInfo);
                            this.vs_main.addView(cListView2);
                            return;
                        case 10:
                            // The map view is used only when the showMap string resource is "1",
                            // and it is given listInfo without the item; otherwise style 10 falls
                            // back to a plain list.
                            if (getString(R.string.showMap).equals("1")) {
                                CListMapView cListMapView = new CListMapView(this);
                                cListMapView.setLayoutParams(layoutParams);
                                cListMapView.initView(this, this.listInfo);
                                this.vs_main.addView(cListMapView);
                                return;
                            }
                            CListView cListView3 = new CListView(this);
                            cListView3.setLayoutParams(layoutParams);
                            cListView3.initView(this, item, this.listInfo);
                            this.vs_main.addView(cListView3);
                            return;
                        // These styles show a shake view built from the item alone, without
                        // listInfo.
                        case 11:
                        case 12:
                        case 18:
                        case 19:
                            CShakeView cShakeView = new CShakeView(this);
                            cShakeView.setLayoutParams(layoutParams);
                            cShakeView.initView(this, item);
                            this.vs_main.addView(cShakeView);
                            return;
                        default:
                            CListView cListView4 = new CListView(this);
                            cListView4.setLayoutParams(layoutParams);
                            cListView4.initView(this, item, this.listInfo);
                            this.vs_main.addView(cListView4);
                            return;
                    }
                }
                new ListLaunchTask(this, item, null, "", -1, this.innerItem, this.vs_main, layoutParams).execute();
                return;
            case 2:
                // Read before the reload check, so htmlPageInfo is refreshed from the intent on
                // the reload path as well.
                this.htmlPageInfo = (HtmlPageInfo) getIntent().getSerializableExtra("HtmlPageInfo");
                if (!isReload) {
                    // Style 0 and every unlisted style share ContentShowView.
                    switch (item.style) {
                        case 0:
                            ContentShowView contentShowView = new ContentShowView(this);
                            contentShowView.setLayoutParams(layoutParams);
                            contentShowView.initView(this, item, this.htmlPageInfo);
                            this.vs_main.addView(contentShowView);
                            return;
                        case 2:
                            CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(this);
                            commodityDetailPageView.setLayoutParams(layoutParams);
                            commodityDetailPageView.initView(this, item, this.htmlPageInfo);
                            this.vs_main.addView(commodityDetailPageView);
                            return;
                        case 3:
                            WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(this);
                            weiboDetailPageView.setLayoutParams(layoutParams);
                            weiboDetailPageView.initView(this, item, this.htmlPageInfo);
                            this.vs_main.addView(weiboDetailPageView);
                            return;
                        case 301:
                            PersonDetailPageView personDetailPageView = new PersonDetailPageView(this);
                            personDetailPageView.setLayoutParams(layoutParams);
                            personDetailPageView.initView(this, item, this.htmlPageInfo);
                            this.vs_main.addView(personDetailPageView);
                            return;
                        default:
                            ContentShowView contentShowView2 = new ContentShowView(this);
                            contentShowView2.setLayoutParams(layoutParams);
                            contentShowView2.initView(this, item, this.htmlPageInfo);
                            this.vs_main.addView(contentShowView2);
                            return;
                    }
                }
                new HtmlPageLaunchTask(this, item, null, "", -1, this.innerItem, this.vs_main, layoutParams).execute();
                return;
            case 3:
                this.apiFormList = (ActionItem3) getIntent().getSerializableExtra("ApiFormShowList");
                // ShareType defaults to 0 when the intent lacks it, and is passed on both the
                // first open and the reload path.
                int shareType = getIntent().getIntExtra("ShareType", 0);
                if (!isReload) {
                    ActionView actionView = new ActionView(this);
                    actionView.setLayoutParams(layoutParams);
                    actionView.initView(this, item, this.apiFormList, shareType);
                    this.vs_main.addView(actionView);
                    return;
                }
                new ActionLaunchTask(this, item, null, "", shareType, -1, this.innerItem, this.vs_main, layoutParams).execute();
                return;
            case 10:
                // "{0}" in the address is replaced with the logged-in user name
                if (item.url.indexOf("{0}") >= 0) {
                    // A missing user name becomes "", which just removes the placeholder. The
                    // result is written back into item.url, so a later open of the same item finds
                    // no placeholder to replace.
                    String userName = getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
                    item.url = item.url.replace("{0}", userName);
                }
                InnerWebView innerWebView = new InnerWebView(this);
                innerWebView.setLayoutParams(layoutParams);
                innerWebView.initView(this, item);
                this.vs_main.addView(innerWebView);
                return;
            case 11:
                // The image viewer receives only the item's sourceId.
                Intent imageViewerIntent = new Intent(this, ImageViewerActivity.class);
                imageViewerIntent.putExtra("SourceID", item.sourceId);
                startActivity(imageViewerIntent);
                return;
            case 14:
                // launch the installed app with this package, or show the content page if it is missing
                String targetPackage = item.packageId.replace("&PackageID=", "");
                Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // Launcher activities are searched in the order the package manager returns them
                // and the first with a matching package wins; activityName stays empty when none
                // matches.
                List<ResolveInfo> launchers = getPackageManager().queryIntentActivities(mainIntent, 0);
                String activityName = "";
                int i = 0;
                while (true) {
                    if (i >= launchers.size()) {
                        break;
                    }
                    AppLog.logDebug("CheckNewService", launchers.get(i).activityInfo.packageName);
                    if (!launchers.get(i).activityInfo.packageName.equals(targetPackage)) {
                        i++;
                    } else {
                        activityName = launchers.get(i).activityInfo.name;
                        break;
                    }
                }
                if (!activityName.equals("")) {
                    Intent newIntent = new Intent();
                    newIntent.setClassName(targetPackage, activityName);
                    startActivity(newIntent);
                    return;
                }
                // Fallback when no launcher activity matched; the page is built with the
                // htmlPageInfo field, which only a type 2 open assigns and which is still null if
                // none has run in this activity.
                ContentShowView contentShowView3 = new ContentShowView(this);
                contentShowView3.setLayoutParams(layoutParams);
                contentShowView3.initView(this, item, this.htmlPageInfo);
                this.vs_main.addView(contentShowView3);
                return;
            case 15:
                // The payment list activity receives the item under the ActionItem key.
                Intent payIntent = new Intent(this, PaylistActivity.class);
                Bundle payBundle = new Bundle();
                payBundle.putSerializable("ActionItem", item);
                payIntent.putExtras(payBundle);
                startActivity(payIntent);
                return;
            case 100:
                // ACTION_DIAL opens the dialer with item.url filled in as the number; nothing is
                // called until the user confirms.
                Uri telUri = Uri.parse("tel:" + item.url);
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, telUri);
                startActivity(dialIntent);
                return;
            case 101:
            case 102:
                // item.url is parsed as it stands, so its scheme decides which app handles it.
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(item.url));
                startActivity(viewIntent);
                return;
            case 103:
                // The scanner activity receives the item under the ActionItem key.
                Intent QRIntent = new Intent(this, CaptureActivity.class);
                Bundle QRBundle = new Bundle();
                QRBundle.putSerializable("ActionItem", item);
                QRIntent.putExtras(QRBundle);
                startActivity(QRIntent);
                return;
            case 104:
            case 105:
                // Sharing goes ahead when wxApi is null or reports the app installed; only a
                // non-null wxApi that reports it missing shows the prompt. The last argument is
                // true for type 105 and false for 104.
                if (MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled()) {
                    new WebpageShareTask(item.imageUrl, item.url, item.description, item.title, item.type == 105).execute();
                    return;
                } else {
                    // The dialog has a single close button, handled by NoopDialogListener.
                    new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(getString(R.string.msg_share_installwx)).setNegativeButton(R.string.close, new NoopDialogListener(this)).show();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Sets the title bar from HTML markup and gives subitems to the menu bar; a null title leaves
     * the current title in place.
     */
    public final void showListHeader(String title, ArrayList subitems) {
        if (title != null) {
            this.txt_title.setText(Html.fromHtml(title));
        }
        this.menuLayout.setlistAdapter(this, subitems, null);
    }

    /**
     * Like showListHeader, but takes the title and items from the list info and always sets the
     * title.
     */
    public final void showListInfoHeader(ListInfo info) {
        this.txt_title.setText(Html.fromHtml(info.title));
        this.menuLayout.setlistAdapter(this, info.actions, null);
    }

    /**
     * Like showListInfoHeader, for an HTML page's title and items.
     */
    public final void showHtmlHeader(HtmlPageInfo info) {
        this.txt_title.setText(Html.fromHtml(info.title));
        this.menuLayout.setlistAdapter(this, info.items, null);
    }

    /**
     * Each listener setter here fills a single slot: a new listener replaces the previous one, and
     * null turns the hook off.
     */
    public final void setSaveStateListener(ParamProvider listener) {
        this.saveStateListener = listener;
    }

    @Override
    // android.app.Activity
    protected void onSaveInstanceState(Bundle outState) {
        // The listener writes into outState before the superclass saves view state into the same
        // bundle.
        if (this.saveStateListener != null) {
            this.saveStateListener.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    public final void setRestoreStateListener(MapViewStateRestorer listener) {
        this.restoreStateListener = listener;
    }

    @Override
    // android.app.Activity
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The listener reads the bundle before the superclass restores view state from it.
        if (this.restoreStateListener != null) {
            this.restoreStateListener.restoreState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    private MapViewPauser pauseListener;

    public final void setPauseListener(MapViewPauser listener) {
        this.pauseListener = listener;
    }

    @Override
    // android.app.Activity
    protected void onPause() {
        // The superclass runs first, then the pause listener, then the analytics call chosen by
        // the AnalyticsType string: "1" ends an NdAnalytics session, "2" goes through AppLog, and
        // any other value records nothing.
        super.onPause();
        if (this.pauseListener != null) {
            this.pauseListener.pause();
        }
        if (getString(R.string.AnalyticsType).equals("1")) {
            NdAnalytics.onStopSession(this);
        } else if (getString(R.string.AnalyticsType).equals("2")) {
            AppLog.trackPause(this);
        }
    }

    private ActionCallback resumeListener;

    public final void setResumeListener(ActionCallback listener) {
        this.resumeListener = listener;
    }

    @Override
    // android.app.Activity
    protected void onResume() {
        // Mirror of onPause: superclass, then the resume listener, then the start call for the
        // same AnalyticsType values.
        super.onResume();
        if (this.resumeListener != null) {
            this.resumeListener.resume();
        }
        if (getString(R.string.AnalyticsType).equals("1")) {
            NdAnalytics.onStartSession(this);
        } else if (getString(R.string.AnalyticsType).equals("2")) {
            AppLog.trackResume(this);
        }
    }

    private StopListener stopListener;

    public final void setStopListener(StopListener listener) {
        this.stopListener = listener;
    }

    @Override
    // android.app.Activity
    protected void onStop() {
        // The stop listener runs after the superclass has stopped the activity.
        super.onStop();
        if (this.stopListener != null) {
            this.stopListener.stop();
        }
    }

    @Override
    // android.app.Activity
    protected void onStart() {
        super.onStart();
    }

    private DestroyListener destroyListener;

    public final void setDestroyListener(DestroyListener listener) {
        this.destroyListener = listener;
    }

    @Override
    // android.app.Activity
    protected void onDestroy() {
        // The destroy listener runs after the superclass teardown.
        super.onDestroy();
        if (this.destroyListener != null) {
            this.destroyListener.destroy();
        }
    }

    private ContentShowMenu optionsMenuListener;

    public final void setOptionsMenuListener(ContentShowMenu listener) {
        this.optionsMenuListener = listener;
    }

    @Override
    // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        // The listener can add items to menu before the superclass result, true by default in
        // Activity, lets the menu be shown.
        if (this.optionsMenuListener != null) {
            this.optionsMenuListener.prepareMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Read only by result code 2 in onActivityResult.
     */
    public final void setReloadListener(RefreshCallback listener) {
        this.reloadListener = listener;
    }

    private ActivityResultHandler activityResultListener;

    public final void setActivityResultListener(ActivityResultHandler listener) {
        this.activityResultListener = listener;
    }

    @Override
    // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 60234 gets built-in handling; every request, that one included, is
        // then passed on to the result listener.
        switch (requestCode) {
            case 60234:
                switch (resultCode) {
                    // Result 1 closes this activity; result 2 asks the reload listener, if one is
                    // set, to refresh the page.
                    case 1:
                        finish();
                        break;
                    case 2:
                        if (this.reloadListener != null) {
                            this.reloadListener.refresh();
                        }
                        break;
                    case 6:
                        // Result 6 closes this activity and reports 2 to its own caller, so a
                        // caller that treats 2 as this method does refreshes in turn.
                        setResult(2);
                        finish();
                        break;
                    case 7:
                        Intent mainIntent = new Intent(this, main.class);
                        // These flags clear the activities above main and keep the existing main
                        // instance.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(mainIntent);
                        break;
                    case 8:
                        // Result 8 also clears back to main and adds the RELOAD extra; unlike
                        // result 7, FLAG_ACTIVITY_SINGLE_TOP is not added.
                        Intent reloadIntent = new Intent(this, main.class);
                        reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        reloadIntent.putExtra("RELOAD", true);
                        startActivity(reloadIntent);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        if (this.activityResultListener != null) {
            this.activityResultListener.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only closes the menu bar's drop-down; nothing is reloaded.
     */
    public final void refreshMenu() {
        this.menuLayout.dismiss();
    }

    @Override
    // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back is handled here; auto-repeats go to the default handler.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) this.mainLayout.getLayoutParams();
        // Back is consumed whenever the main layout's left margin is not 0, but only a positive
        // margin starts the closing ProgressTask, given the menu width and a step of -30; a
        // negative margin consumes back without moving anything.
        if (mainParams.leftMargin != 0) {
            // back closes an open side menu instead of leaving
            if (mainParams.leftMargin > 0) {
                new ProgressTask(this).execute(Integer.valueOf(this.rl_menu.getLayoutParams().width), -30);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves the main layout and the side menu together by distance pixels, positive to the right.
     * The main layout's right margin changes by the opposite amount so its width is kept: distance
     * 40 on margins 0 and 0 gives left 40 and right -40, and the menu's left margin also grows by
     * 40.
     */
    private void fn_obversedistance(int distance) {
        RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) this.mainLayout.getLayoutParams();
        mainParams.leftMargin += distance;
        mainParams.rightMargin -= distance;
        this.mainLayout.setLayoutParams(mainParams);
        RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) this.rl_menu.getLayoutParams();
        menuParams.leftMargin += distance;
        this.rl_menu.setLayoutParams(menuParams);
    }

    @Override
    // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        // Recorded on every event, before any checks.
        this.fo_curTouchView = view;
        // A release is handled only if this gesture scrolled (onScroll set fs_scroll after
        // onDown cleared it) and the slide is not locked.
        if (MotionEvent.ACTION_UP == event.getAction() && this.fs_scroll && !this.fs_lock) {
            RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) this.mainLayout.getLayoutParams();
            // A release with the main layout's left margin at 0 or below starts no animation.
            if (mainParams.leftMargin > 0 && !this.fs_lock) {
                // dragged past the menu width: finish the slide and close the activity
                if (Math.abs(mainParams.leftMargin) >= this.rl_menu.getLayoutParams().width) {
                    // The task gets the distance still missing to a full menu width, which is 0 or
                    // negative here because the margin is at least that width, and finish() is
                    // called right after the task is started.
                    new ProgressTask(this).execute(Integer.valueOf(this.rl_menu.getLayoutParams().width - Math.abs(mainParams.leftMargin)), 30);
                    finish();
                } else {
                    // Short of the menu width the slide goes back: the task gets the current
                    // margin and a step of -30, so a margin of 70 starts ProgressTask with 70 and
                    // -30.
                    new ProgressTask(this).execute(Integer.valueOf(Math.abs(mainParams.leftMargin)), -30);
                }
            }
        }
        // Every event, the release included, still goes to the detector; its result, true for the
        // down event because onDown returns true, is what keeps the rest of the gesture coming to
        // this listener.
        return this.gestureDetector.onTouchEvent(event);
    }

    @Override
    // android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent e) {
        // Each gesture starts with no scroll seen and no carried drag.
        this.fs_scroll = false;
        this.fn_moveXCount = 0;
        this.fn_oldDirect = 0;
        RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) this.mainLayout.getLayoutParams();
        if (mainParams.leftMargin > 0) {
            this.fn_oldDirect = 1;
        } else if (mainParams.leftMargin < 0) {
            this.fn_oldDirect = -1;
        }
        return true;
    }

    /**
     * Flings are not handled; a quick release settles through the ACTION_UP branch of onTouch like
     * any other drag.
     */
    @Override
    // android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    // android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is the previous x minus the current x, so it is positive when the finger moves
        // left and negative when it moves right.
        if (!this.fs_lock) {
            this.fs_scroll = true;
            RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) this.mainLayout.getLayoutParams();
            RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) this.rl_menu.getLayoutParams();
            // A single step wider than the menu is ignored, though the gesture is already marked
            // as scrolled.
            if (Math.abs(distanceX) > menuParams.width) {
                return false;
            }
            // accumulated drag, clamped so the main layout stays between closed and fully open
            float realdistance = distanceX + this.fn_moveXCount;
            // This call's distance is added to the clamped count left by the previous call and
            // truncated to an int.
            this.fn_moveXCount = (int) realdistance;
            // A leftward count is capped at the current positive margin, so the main layout stops
            // at 0: margin 50 and count 20 move it to 30; then distanceX 10 makes the count 30,
            // the cap is 30, and the layout reaches 0. When the margin is not positive the cap is
            // 0 and nothing moves.
            if (this.fn_moveXCount > 0) {
                int currentleftmargin = 0;
                if (mainParams.leftMargin > 0) {
                    currentleftmargin = mainParams.leftMargin;
                }
                if (this.fn_moveXCount >= currentleftmargin) {
                    this.fn_moveXCount = currentleftmargin;
                }
            } else if (this.fn_moveXCount < 0) {
                // A rightward count is capped at the room left before the margin reaches the menu
                // width: width 200, margin 150 and count -80 give a cap of 50, so the layout moves
                // 50 to 200. A gesture that began with a negative margin returns here, and a
                // margin that is negative now gets a cap of 0.
                int currentleftmargin2 = 0;
                if (mainParams.leftMargin >= 0) {
                    if (this.fn_oldDirect < 0) {
                        return false;
                    }
                    currentleftmargin2 = menuParams.width - Math.abs(mainParams.leftMargin);
                }
                if (this.fn_moveXCount <= (-currentleftmargin2)) {
                    this.fn_moveXCount = -currentleftmargin2;
                }
            }
            if (this.fn_moveXCount != 0) {
                // The layout moves by the whole clamped count, not by this call's distanceX alone.
                fn_obversedistance(-this.fn_moveXCount);
            }
        }
        return false;
    }

    @Override
    // android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent e) {
        // The tap is always reported as consumed.
        return true;
    }
}
