/*
 * Shows a single microblog status with two paged lists under it, comments and forwards. initView
 * inflates the page and puts the status layout in as the ListView's header. It then either parses
 * the given page body or starts HtmlLoadTask on a new thread. loadHtml turns the body into a
 * WeiboPayload and posts WeiboDetailUpdater to the UI thread. That updater, through the static
 * accessors, builds each tab's adapter and records each tab's further-pages link. "See more"
 * requests run LoadDataRunnable using the current tab's link and page counter. Failures of either
 * load go through showFailure, which remembers which Runnable failed so the dialog's Retry can run
 * it again.
 */
package norrinix.client1729098.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.ActionLauncher;
import unnamed.ActionItem;
import unnamed.CommentListAdapter;
import unnamed.DetailLoadCallback;
import unnamed.DetailRefreshCallback;
import unnamed.HtmlLoadTask;
import unnamed.HtmlPageInfo;
import unnamed.ItemClickListener5;
import unnamed.JsonObject;
import unnamed.LinkSpan;
import unnamed.ListPageSimpleResult;
import unnamed.LoadDataRunnable;
import unnamed.LoadResult;
import unnamed.TextSegment;
import unnamed.WeiboDetailUpdater;
import unnamed.WeiboPayload;

/**
 * Microblog detail page (page style 3): one status with its author, text, picture or quoted
 * status, and its comments and forwards as two tabs whose lists page on with "see more"; the
 * status and the tabs scroll as the head of the list.
 */
public class WeiboDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;
    private HtmlPageInfo pageInfo;
    /**
     * The result of the last further-page fetch, stored by the loader through setListPage for the
     * UI side to append.
     */
    private ListPageSimpleResult listPage;
    private Handler handler;
    private ProgressDialog progressDialog;
    private boolean loading;
    private HtmlLoadTask loadTask;
    /**
     * Loads further pages of the current list; kept apart from loadTask so that a failure can say
     * which one to retry.
     */
    private LoadDataRunnable loadRunnable;
    /**
     * Set by showResult or showActionDialog just before the failure dialog appears; read back
     * through getFailedRunnable.
     */
    private Runnable failedRunnable;
    /**
     * Tab 1 is comments and tab 2 is forwards; the page opens on comments.
     */
    private byte currentTab = 1;
    /**
     * Records which adapter was set last (1 comments, 2 forwards), so setMoreLink knows which list
     * the link belongs to; it starts at 0.
     */
    private byte builtTab;
    private CommentListAdapter commentAdapter;
    private CommentListAdapter forwardAdapter;
    private ActionItem commentLink;
    private ActionItem forwardLink;
    /**
     * The counters start at 2 because the first page of each list arrives with the page body, so
     * the next fetch asks for page 2.
     */
    private int commentPage = 2;
    private int forwardPage = 2;
    private ImageView avatarView;
    private TextView nameView;
    private TextView contentView;
    private ImageView imageView;
    private View retweetLayout;
    private TextView retweetNameView;
    private TextView retweetContentView;
    private ImageView retweetImageView;
    private TextView retweetCommentCountView;
    private TextView retweetForwardCountView;
    private TextView summaryView;
    private TextView commentTabView;
    private TextView forwardTabView;
    private ListView listView;
    private View extraLinkOneView;
    private View extraLinkTwoView;
    private View shareView;

    public WeiboDetailPageView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, HtmlPageInfo pageInfo) {
        this.activity = activity;
        this.item = item;
        this.pageInfo = pageInfo;
        // Bound to the UI thread because initView runs there; loadHtml posts its update through it
        // from any thread.
        this.handler = new Handler();
        this.progressDialog = ActionLauncher.loadingDialog(activity);
        this.loadTask = new HtmlLoadTask(this);
        this.loadRunnable = new LoadDataRunnable(this);

        inflate(activity, R.layout.detail_weibo, this);
        this.listView = (ListView) findViewById(R.id.list);
        // Inflated with the list as parent so it gets list layout params, but not attached to it;
        // the list takes it as a header below.
        View status = LayoutInflater.from(activity).inflate(R.layout.detail_weibo_status, this.listView, false);
        this.avatarView = (ImageView) status.findViewById(R.id.avatar);
        this.nameView = (TextView) status.findViewById(R.id.name);
        this.contentView = (TextView) status.findViewById(R.id.Content);
        this.imageView = (ImageView) status.findViewById(R.id.Picture);
        this.retweetLayout = status.findViewById(R.id.reTweet);
        this.retweetNameView = (TextView) status.findViewById(R.id.reTweetName);
        this.retweetContentView = (TextView) status.findViewById(R.id.reTweetContent);
        this.retweetImageView = (ImageView) status.findViewById(R.id.reTweetPicture);
        this.retweetCommentCountView = (TextView) status.findViewById(R.id.CommentNumber);
        this.retweetForwardCountView = (TextView) status.findViewById(R.id.ForwardNumber);
        this.summaryView = (TextView) status.findViewById(R.id.summary);
        this.commentTabView = (TextView) status.findViewById(R.id.commenttab);
        this.forwardTabView = (TextView) status.findViewById(R.id.forwardtab);
        // The header is added before any adapter is set, which older Android versions require of
        // addHeaderView.
        this.listView.addHeaderView(status);
        // An empty adapter is set at once so that the status header shows before any comments have
        // loaded.
        this.listView.setAdapter(new CommentListAdapter(this, activity, new ArrayList()));
        this.extraLinkOneView = findViewById(R.id.reply);
        this.extraLinkTwoView = findViewById(R.id.forward);
        this.shareView = findViewById(R.id.share);

        activity.setResumeListener(new DetailLoadCallback(this));
        activity.setReloadListener(new DetailRefreshCallback(this));
        // Only a successful page is reused; otherwise the full page is fetched on a new thread.
        if (pageInfo != null && pageInfo.status.success) {
            loadHtml(this, activity, pageInfo.header.html);
        } else {
            this.progressDialog.show();
            new Thread(this.loadTask).start();
        }
    }

    /**
     * The page could not be loaded: the status's actions to choose from, plus Retry of the page
     * unless the status is final.
     */
    public void showResult(Context context, LoadResult result) {
        // Retry after this failure reruns the whole page load.
        this.failedRunnable = this.loadTask;
        showFailure(context, result);
    }

    /**
     * A further page of the current list could not be loaded: as showResult, with Retry of that
     * page.
     */
    public void showActionDialog(Context context, LoadResult result) {
        // Retry after this failure reruns only the further-page load.
        this.failedRunnable = this.loadRunnable;
        showFailure(context, result);
    }

    private void showFailure(Context context, LoadResult result) {
        // The flag is cleared before the dialog so a retry can start; an empty message falls back
        // to the prompt title.
        this.loading = false;
        this.progressDialog.dismiss();
        CharSequence[] labels = ActionLauncher.errorChoices(context, result);
        new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32)
                .setTitle(result.message.equals("") ? context.getString(R.string.prompt) : result.message)
                .setItems(labels, new ItemClickListener5(this, result, context, labels)).show();
    }

    /**
     * Reads the page body (the JSON text of the status, its lists and links) and fills the page on
     * the UI thread, its lists starting again from their first page; a body that can't be read
     * leaves the page as it is.
     */
    public static void loadHtml(WeiboDetailPageView v, BaseActivity activity, String body) {
        // Stays null if parsing throws. In that case the adapters and page counters below are left
        // untouched, and the updater is posted with null.
        WeiboPayload payload = null;
        try {
            payload = new WeiboPayload(new JsonObject(body));
            // After a successful parse the adapters are dropped and both counters go back to 2, so
            // each list is rebuilt from the body's first page.
            v.commentAdapter = null;
            v.forwardAdapter = null;
            v.commentPage = 2;
            v.forwardPage = 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posting lets the loader thread call this without touching views itself.
        v.handler.post(new WeiboDetailUpdater(v, payload, activity));
    }

    /**
     * Loads the page again from the server.
     */
    public static void reloadPage(WeiboDetailPageView v, BaseActivity activity) {
        v.progressDialog.show();
        new Thread(v.loadTask).start();
    }

    /**
     * Joins the runs of a text; a run with a link opens it when tapped.
     */
    public static void setTextSegments(WeiboDetailPageView v, ArrayList<TextSegment> segments, TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (TextSegment segment : segments) {
            // The offset is taken before appending, so the span covers exactly this run: for runs
            // "Hi " with no link and "@a" with a link, the span covers 3 to 5.
            int start = text.length();
            text.append(segment.text);
            if (segment.link != null)
                text.setSpan(new LinkSpan(v, segment.link), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // The link movement method is what passes taps on the text to its spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static BaseActivity getActivity(WeiboDetailPageView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(WeiboDetailPageView v) {
        return v.item;
    }

    public static HtmlPageInfo getPageInfo(WeiboDetailPageView v) {
        return v.pageInfo;
    }

    public static void setPageInfo(WeiboDetailPageView v, HtmlPageInfo pageInfo) {
        v.pageInfo = pageInfo;
    }

    /** The last further page of a list. */
    public static ListPageSimpleResult getListPage(WeiboDetailPageView v) {
        return v.listPage;
    }

    public static void setListPage(WeiboDetailPageView v, ListPageSimpleResult listPage) {
        v.listPage = listPage;
    }

    public static boolean isLoading(WeiboDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(WeiboDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static Handler getHandler(WeiboDetailPageView v) {
        return v.handler;
    }

    public static ProgressDialog getProgressDialog(WeiboDetailPageView v) {
        return v.progressDialog;
    }

    public static Runnable getLoadTask(WeiboDetailPageView v) {
        return v.loadTask;
    }

    public static Runnable getLoadRunnable(WeiboDetailPageView v) {
        return v.loadRunnable;
    }

    /** The load whose failure was shown last. */
    public static Runnable getFailedRunnable(WeiboDetailPageView v) {
        return v.failedRunnable;
    }

    /** 1: comments, 2: forwards. */
    public static byte getCurrentTab(WeiboDetailPageView v) {
        return v.currentTab;
    }

    public static void setCurrentTab(WeiboDetailPageView v, byte tab) {
        v.currentTab = tab;
    }

    public static CommentListAdapter getCommentAdapter(WeiboDetailPageView v) {
        return v.commentAdapter;
    }

    public static void setCommentAdapter(WeiboDetailPageView v, CommentListAdapter adapter) {
        v.commentAdapter = adapter;
        // Marks comments as the list just built, so the next setMoreLink call stores the comments
        // link.
        v.builtTab = 1;
    }

    public static CommentListAdapter getForwardAdapter(WeiboDetailPageView v) {
        return v.forwardAdapter;
    }

    public static void setForwardAdapter(WeiboDetailPageView v, CommentListAdapter adapter) {
        v.forwardAdapter = adapter;
        // Marks forwards as the list just built, so the next setMoreLink call stores the forwards
        // link.
        v.builtTab = 2;
    }

    /**
     * Records the link of the further pages of the list whose adapter was just built.
     */
    public static void setMoreLink(WeiboDetailPageView v, ActionItem link) {
        // Any value but 1 takes the else branch, so a link set before any adapter has been set,
        // when builtTab is still 0, is stored as the forwards link.
        if (v.builtTab == 1)
            v.commentLink = link;
        else
            v.forwardLink = link;
    }

    /** The list "see more" pages: 1 the forwards, 2 the comments (the current tab). */
    public static int getMode(WeiboDetailPageView v) {
        // With currentTab 1 (comments) this returns 2, and with 2 (forwards) it returns 1; any
        // other value also gives 1.
        return v.currentTab == 1 ? 2 : 1;
    }

    /** The link of the further pages of the current list. */
    public static ActionItem getMoreLink(WeiboDetailPageView v) {
        // Chosen by the tab being viewed, not by builtTab, so "see more" follows the visible list.
        return v.currentTab == 1 ? v.commentLink : v.forwardLink;
    }

    public static int getForwardPage(WeiboDetailPageView v) {
        return v.forwardPage;
    }

    public static void setForwardPage(WeiboDetailPageView v, int page) {
        v.forwardPage = page;
    }

    public static int getCommentPage(WeiboDetailPageView v) {
        return v.commentPage;
    }

    public static void setCommentPage(WeiboDetailPageView v, int page) {
        v.commentPage = page;
    }

    public static ImageView getAvatarView(WeiboDetailPageView v) {
        return v.avatarView;
    }

    public static TextView getNameView(WeiboDetailPageView v) {
        return v.nameView;
    }

    public static TextView getContentView(WeiboDetailPageView v) {
        return v.contentView;
    }

    public static ImageView getImageView(WeiboDetailPageView v) {
        return v.imageView;
    }

    public static View getRetweetLayout(WeiboDetailPageView v) {
        return v.retweetLayout;
    }

    public static TextView getRetweetNameView(WeiboDetailPageView v) {
        return v.retweetNameView;
    }

    public static TextView getRetweetContentView(WeiboDetailPageView v) {
        return v.retweetContentView;
    }

    public static ImageView getRetweetImageView(WeiboDetailPageView v) {
        return v.retweetImageView;
    }

    public static TextView getRetweetCommentCountView(WeiboDetailPageView v) {
        return v.retweetCommentCountView;
    }

    public static TextView getRetweetForwardCountView(WeiboDetailPageView v) {
        return v.retweetForwardCountView;
    }

    public static TextView getSummaryView(WeiboDetailPageView v) {
        return v.summaryView;
    }

    public static TextView getCommentTabView(WeiboDetailPageView v) {
        return v.commentTabView;
    }

    public static TextView getForwardTabView(WeiboDetailPageView v) {
        return v.forwardTabView;
    }

    public static ListView getListView(WeiboDetailPageView v) {
        return v.listView;
    }

    public static View getExtraLinkOneView(WeiboDetailPageView v) {
        return v.extraLinkOneView;
    }

    public static View getExtraLinkTwoView(WeiboDetailPageView v) {
        return v.extraLinkTwoView;
    }

    public static View getShareView(WeiboDetailPageView v) {
        return v.shareView;
    }
}
