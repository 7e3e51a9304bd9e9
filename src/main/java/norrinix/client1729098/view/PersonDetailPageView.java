/*
 * Fills a person page from a JSON body. initView inflates the layout and keeps references to each
 * part of it, then registers resume and reload callbacks on the host activity. If the HtmlPageInfo
 * it was given already succeeded, it parses that page's header HTML at once. Otherwise it shows
 * the progress dialog and runs PersonHtmlLoadRunnable on a new thread. The helpers reach this
 * view's state and views only through the static accessors. showHtml parses on the calling thread
 * and always posts a PersonDetailUpdateTask to the UI thread. showResult ends a failed load with a
 * choice dialog.
 */
package norrinix.client1729098.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.ActionLauncher;
import unnamed.ActionItem;
import unnamed.ActionSheetClickListener;
import unnamed.HtmlPageInfo;
import unnamed.JsonObject;
import unnamed.LoadResult;
import unnamed.PersonDetailApplyCallback;
import unnamed.PersonDetailData;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailUpdateTask;
import unnamed.PersonHtmlLoadRunnable;

/**
 * Person page (page style 301): the profile with its following, fans and posts counters, the
 * follow and action buttons, and the person's recent posts.
 */
public class PersonDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;
    /**
     * The last fetched page; the loader stores a new one here through setPageInfo, and initView
     * reads its status to decide whether a fetch is needed.
     */
    private HtmlPageInfo pageInfo;
    /**
     * Created in initView, so it is bound to the UI thread's looper; showHtml posts view updates
     * to it from any thread.
     */
    private Handler handler;
    private ProgressDialog progressDialog;
    /**
     * Not volatile, unlike the module page's flag; it is read and written only through isLoading
     * and setLoading, and cleared by showResult.
     */
    private boolean loading;
    /**
     * One loader instance is reused for the first load and every reload, each on its own new
     * Thread.
     */
    private PersonHtmlLoadRunnable loadTask;
    private View profileLayout;
    private ImageView avatarView;
    private TextView nameView;
    private View genderView;
    private TextView locationView;
    private TextView descriptionView;
    private View followingLayout;
    private View fansLayout;
    private View weiboLayout;
    private TextView followingCountView;
    private TextView followingLabelView;
    private TextView fansCountView;
    private TextView fansLabelView;
    private TextView weiboCountView;
    private TextView weiboLabelView;
    private Button followButton;
    private Button actionButton;
    private ListView sectionList;
    private View moreButton;

    public PersonDetailPageView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, HtmlPageInfo pageInfo) {
        this.activity = activity;
        this.item = item;
        this.pageInfo = pageInfo;
        this.handler = new Handler();
        // The dialog comes from a shared ActionLauncher helper, which builds the same loading
        // dialog for every detail page.
        this.progressDialog = ActionLauncher.loadingDialog(activity);
        this.loadTask = new PersonHtmlLoadRunnable(this);

        // The layout is inflated straight into this view, so the findViewById calls that follow
        // search this view's own children.
        inflate(activity, R.layout.detailpage_weiboperson, this);
        this.profileLayout = findViewById(R.id.profile);
        this.avatarView = (ImageView) findViewById(R.id.avatar);
        this.nameView = (TextView) findViewById(R.id.name);
        this.genderView = findViewById(R.id.gender);
        this.locationView = (TextView) findViewById(R.id.location);
        this.descriptionView = (TextView) findViewById(R.id.description);
        this.followingLayout = findViewById(R.id.following);
        this.fansLayout = findViewById(R.id.fans);
        this.weiboLayout = findViewById(R.id.weibo);
        this.followingCountView = (TextView) findViewById(R.id.followingcount);
        this.followingLabelView = (TextView) findViewById(R.id.followinglabel);
        this.fansCountView = (TextView) findViewById(R.id.fanscount);
        this.fansLabelView = (TextView) findViewById(R.id.fanslabel);
        this.weiboCountView = (TextView) findViewById(R.id.weibocount);
        this.weiboLabelView = (TextView) findViewById(R.id.weibolabel);
        this.followButton = (Button) findViewById(R.id.follow);
        this.actionButton = (Button) findViewById(R.id.action);
        this.sectionList = (ListView) findViewById(R.id.list);
        this.moreButton = findViewById(R.id.more);

        // Resume and reload events of the host activity now reach this page's callbacks.
        activity.setResumeListener(new PersonDetailApplyCallback(this));
        activity.setReloadListener(new PersonDetailRefreshCallback(this));
        // Only a page that loaded successfully is reused; a null page, or one whose status failed,
        // triggers a fresh fetch.
        if (pageInfo != null && pageInfo.status.success) {
            // Here the body is parsed on the UI thread, because initView runs there; the update is
            // still posted, so it runs after initView returns.
            showHtml(this, activity, pageInfo.header.html);
        } else {
            this.progressDialog.show();
            new Thread(this.loadTask).start();
        }
    }

    /**
     * The page could not be loaded: the status's actions to choose from, plus Retry unless the
     * status is final.
     */
    public void showResult(BaseActivity activity, LoadResult result) {
        // The flag is cleared first so that a Retry chosen from the dialog can start a new load.
        this.loading = false;
        this.progressDialog.dismiss();
        CharSequence[] labels = ActionLauncher.errorChoices(activity, result);
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
                .setTitle(result.message.equals("") ? activity.getString(R.string.prompt) : result.message)
                .setItems(labels, new ActionSheetClickListener(this, result, activity, labels)).show();
    }

    /**
     * Reads the page body (the JSON text of the profile and its posts) and fills the page on the
     * UI thread; a body that can't be read leaves the page as it is.
     */
    public static void showHtml(PersonDetailPageView v, BaseActivity activity, String body) {
        // Stays null if the JSON or PersonDetailData constructor throws; the update task is posted
        // with that null all the same.
        PersonDetailData data = null;
        try {
            data = new PersonDetailData(new JsonObject(body));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posting, not calling directly, lets the loader thread call showHtml without touching
        // views.
        v.handler.post(new PersonDetailUpdateTask(v, data, activity));
    }

    /**
     * Loads the page again from the server.
     */
    public static void reloadPage(PersonDetailPageView v, BaseActivity activity) {
        // The dialog is shown on the calling thread, so callers must be on the UI thread.
        v.progressDialog.show();
        new Thread(v.loadTask).start();
    }

    public static BaseActivity getActivity(PersonDetailPageView v) {
        return v.activity;
    }

    public static ActionItem getItem(PersonDetailPageView v) {
        return v.item;
    }

    public static HtmlPageInfo getPageInfo(PersonDetailPageView v) {
        return v.pageInfo;
    }

    public static void setPageInfo(PersonDetailPageView v, HtmlPageInfo pageInfo) {
        v.pageInfo = pageInfo;
    }

    public static boolean isLoading(PersonDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(PersonDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static Handler getHandler(PersonDetailPageView v) {
        return v.handler;
    }

    public static ProgressDialog getProgressDialog(PersonDetailPageView v) {
        return v.progressDialog;
    }

    public static Runnable getLoadTask(PersonDetailPageView v) {
        return v.loadTask;
    }

    /**
     * Read from the host activity each time, not cached, so it follows whatever the activity
     * currently holds.
     */
    public static int getScreenWidth(PersonDetailPageView v) {
        return v.activity.screenWidth;
    }

    public static View getProfileLayout(PersonDetailPageView v) {
        return v.profileLayout;
    }

    public static ImageView getAvatarView(PersonDetailPageView v) {
        return v.avatarView;
    }

    public static TextView getNameView(PersonDetailPageView v) {
        return v.nameView;
    }

    public static View getGenderView(PersonDetailPageView v) {
        return v.genderView;
    }

    public static TextView getLocationView(PersonDetailPageView v) {
        return v.locationView;
    }

    public static TextView getDescriptionView(PersonDetailPageView v) {
        return v.descriptionView;
    }

    public static View getFollowingLayout(PersonDetailPageView v) {
        return v.followingLayout;
    }

    public static View getFansLayout(PersonDetailPageView v) {
        return v.fansLayout;
    }

    public static View getWeiboLayout(PersonDetailPageView v) {
        return v.weiboLayout;
    }

    public static TextView getFollowingCountView(PersonDetailPageView v) {
        return v.followingCountView;
    }

    public static TextView getFollowingLabelView(PersonDetailPageView v) {
        return v.followingLabelView;
    }

    public static TextView getFansCountView(PersonDetailPageView v) {
        return v.fansCountView;
    }

    public static TextView getFansLabelView(PersonDetailPageView v) {
        return v.fansLabelView;
    }

    public static TextView getWeiboCountView(PersonDetailPageView v) {
        return v.weiboCountView;
    }

    public static TextView getWeiboLabelView(PersonDetailPageView v) {
        return v.weiboLabelView;
    }

    public static Button getFollowButton(PersonDetailPageView v) {
        return v.followButton;
    }

    public static Button getActionButton(PersonDetailPageView v) {
        return v.actionButton;
    }

    public static ListView getSectionList(PersonDetailPageView v) {
        return v.sectionList;
    }

    public static View getMoreButton(PersonDetailPageView v) {
        return v.moreButton;
    }
}
