/*
 * Builds the goods detail page as a RelativeLayout. initView inflates the layout and keeps
 * references to its child views. If it was handed page data, it renders that data; otherwise it
 * shows a progress dialog and fetches the page on a background thread. showHtml parses a body and
 * posts a DetailUpdater to the Handler, so view changes run on the thread that created that
 * Handler, and failures go to showLoadError. The static get/set pairs take the view as an argument
 * and expose its private fields to code holding only the view, such as the loader and listeners
 * constructed with it. initView must run first, since every field is null until then.
 */
package norrinix.client1729098.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.ActionLauncher;
import unnamed.ActionItem;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetail;
import unnamed.CommodityDetailPageViewLoader;
import unnamed.CommodityDetailPageViewStartListener;
import unnamed.CommodityDetailPageViewUiListener;
import unnamed.DetailUpdater;
import unnamed.GoodsItem;
import unnamed.HtmlPageInfo;
import unnamed.JsonObject;
import unnamed.LoadResult;

/**
 * Goods detail page (page style 2): the big picture (all pictures in an album on tap), title,
 * prices, detail, stock and note, the buy and secondary buttons, the shop and seller blocks and
 * the related goods.
 */
public class CommodityDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;
    private HtmlPageInfo pageInfo;
    /**
     * Created in initView on the calling thread, so runnables posted to it run on that thread's
     * looper even when showHtml is called from another thread.
     */
    private Handler handler;
    private ProgressDialog progressDialog;
    /**
     * Cleared by showLoadError and reload; nothing in this class sets it true, which is left to
     * setLoading.
     */
    private boolean loading;
    /**
     * One loader instance, made in initView and started on a new Thread for the first fetch and
     * for every reload.
     */
    private CommodityDetailPageViewLoader loadTask;
    /**
     * These four actions start null and stay null until their setters are called, so readers must
     * allow for null.
     */
    private ActionItem buyAction;
    private ActionItem infoAction;
    private ActionItem secondaryAction;
    private ActionItem sellerAction;
    /**
     * Picture addresses and related goods are filled only through their setters and are null until
     * then.
     */
    private String[] imageUrls;
    private ArrayList<GoodsItem> goodsList;
    /**
     * Child views of the detail_shop layout, all found in initView after inflation; each is null
     * before initView, or if the layout lacks that id.
     */
    private ImageView imageView;
    private TextView nameView;
    private TextView priceView;
    private TextView oldPriceView;
    private TextView strikeView;
    private TextView detailView;
    private TextView stockView;
    private TextView noteView;
    private View buyButton;
    private TextView buyButtonText;
    private View secondaryButton;
    private TextView secondaryButtonText;
    private View infoContainer;
    private TextView infoTitleView;
    private TextView infoSubView;
    private TextView infoDescView;
    private View sellerContainer;
    private View sellerLinkView;
    private ImageView sellerAvatarView;
    private TextView sellerTitleView;
    private ImageView sellerLogoView;
    private View goodsContainer;
    private GridView goodsGridView;
    private ImageView shareButton;

    public CommodityDetailPageView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, HtmlPageInfo pageInfo) {
        this.activity = activity;
        this.item = item;
        this.pageInfo = pageInfo;
        this.handler = new Handler();
        // The dialog and loader are made before inflation because the else branch below needs
        // both; the loader is given this view.
        this.progressDialog = ActionLauncher.loadingDialog(activity);
        this.loadTask = new CommodityDetailPageViewLoader(this);

        // Inflating with this view as root attaches the layout as its children, which is what lets
        // the findViewById calls below find them.
        inflate(activity, R.layout.detail_shop, this);
        this.imageView = (ImageView) findViewById(R.id.image);
        this.nameView = (TextView) findViewById(R.id.name);
        this.priceView = (TextView) findViewById(R.id.price);
        this.oldPriceView = (TextView) findViewById(R.id.oldprice);
        this.strikeView = (TextView) findViewById(R.id.strike);
        this.detailView = (TextView) findViewById(R.id.detail);
        this.stockView = (TextView) findViewById(R.id.stock);
        this.noteView = (TextView) findViewById(R.id.note);
        this.buyButton = findViewById(R.id.buy);
        this.buyButtonText = (TextView) findViewById(R.id.buytext);
        this.secondaryButton = findViewById(R.id.secondary);
        this.secondaryButtonText = (TextView) findViewById(R.id.secondarytext);
        this.infoContainer = findViewById(R.id.info);
        this.infoTitleView = (TextView) findViewById(R.id.infotitle);
        this.infoSubView = (TextView) findViewById(R.id.infosub);
        this.infoDescView = (TextView) findViewById(R.id.infodesc);
        this.sellerContainer = findViewById(R.id.seller);
        this.sellerLinkView = findViewById(R.id.sellerlink);
        this.sellerAvatarView = (ImageView) findViewById(R.id.selleravatar);
        this.sellerTitleView = (TextView) findViewById(R.id.sellertitle);
        this.sellerLogoView = (ImageView) findViewById(R.id.sellerlogo);
        this.goodsContainer = findViewById(R.id.goods);
        this.goodsGridView = (GridView) findViewById(R.id.goodsgrid);
        this.shareButton = (ImageView) findViewById(R.id.share);

        // Both listeners are given this view, tying the activity's resume and reload requests to
        // this page before any load starts.
        activity.setResumeListener(new CommodityDetailPageViewStartListener(this));
        activity.setReloadListener(new CommodityDetailPageViewUiListener(this));
        // Page data that came with a successful status is rendered at once from its header HTML,
        // with no network call. A null pageInfo or a failed status falls through to a fresh fetch,
        // with the progress dialog covering the wait.
        if (pageInfo != null && pageInfo.status.success) {
            showHtml(activity, pageInfo.header.html);
        } else {
            this.progressDialog.show();
            new Thread(this.loadTask).start();
        }
    }

    /**
     * Reads the page body (the JSON text of the goods detail) and fills the page on the UI thread;
     * a body that can't be read only shows the header.
     */
    public void showHtml(BaseActivity activity, String body) {
        CommodityDetail detail = null;
        try {
            // Any exception while parsing leaves detail null; the stack trace is printed and
            // nothing is rethrown.
            detail = new CommodityDetail(new JsonObject(body));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The update is always posted, even with a null detail, so the page is filled on the
        // handler's thread whatever thread called this method.
        this.handler.post(new DetailUpdater(this, detail, activity));
    }

    /**
     * The page could not be loaded: the status's actions to choose from, plus Retry unless the
     * status is final.
     */
    public void showLoadError(BaseActivity activity, LoadResult result) {
        // Clearing the flag and dismissing the spinner first keeps the choice dialog from
        // appearing over it. These calls touch dialogs directly, so this method must run on the UI
        // thread.
        this.loading = false;
        this.progressDialog.dismiss();
        // The same labels array goes to the dialog and to its listener, so the listener sees
        // exactly the entries the dialog lists.
        CharSequence[] labels = ActionLauncher.errorChoices(activity, result);
        // An empty message gives the generic prompt as the title; any other message becomes the
        // title itself.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
                .setTitle(result.message.equals("") ? activity.getString(R.string.prompt) : result.message)
                .setItems(labels, new ChoiceDialogListener(this, result, activity, labels)).show();
    }

    /**
     * Loads the page again from the server, whatever load ran before.
     */
    public static void reload(CommodityDetailPageView v, BaseActivity activity) {
        // The flag is reset and the same loader instance runs again on a new thread. pageInfo is
        // left as it was, so the old data stays readable through getPageInfo until something
        // replaces it.
        v.loading = false;
        v.progressDialog.show();
        new Thread(v.loadTask).start();
    }

    public static BaseActivity getActivity(CommodityDetailPageView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(CommodityDetailPageView v) {
        return v.item;
    }

    public static HtmlPageInfo getPageInfo(CommodityDetailPageView v) {
        return v.pageInfo;
    }

    /**
     * initView only reads the value it was given, so changing this later does not re-render the
     * page by itself.
     */
    public static void setPageInfo(CommodityDetailPageView v, HtmlPageInfo pageInfo) {
        v.pageInfo = pageInfo;
    }

    public static ProgressDialog getProgressDialog(CommodityDetailPageView v) {
        return v.progressDialog;
    }

    /** The loading flag. */
    public static boolean isLoading(CommodityDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(CommodityDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static Handler getHandler(CommodityDetailPageView v) {
        return v.handler;
    }

    public static Runnable getLoadTask(CommodityDetailPageView v) {
        return v.loadTask;
    }

    /** Keeps the buy action (the product's name link), read back by getBuyAction. */
    public static void setBuyAction(CommodityDetailPageView v, ActionItem action) {
        v.buyAction = action;
    }

    public static ActionItem getBuyAction(CommodityDetailPageView v) {
        return v.buyAction;
    }

    /** Keeps the shop block's action, read back by getInfoAction. */
    public static void setInfoAction(CommodityDetailPageView v, ActionItem action) {
        v.infoAction = action;
    }

    public static ActionItem getInfoAction(CommodityDetailPageView v) {
        return v.infoAction;
    }

    /** Keeps the promotion's action, read back by getSecondaryAction. */
    public static void setSecondaryAction(CommodityDetailPageView v, ActionItem action) {
        v.secondaryAction = action;
    }

    public static ActionItem getSecondaryAction(CommodityDetailPageView v) {
        return v.secondaryAction;
    }

    /** Keeps the seller block's action, read back by getSellerAction. */
    public static void setSellerAction(CommodityDetailPageView v, ActionItem action) {
        v.sellerAction = action;
    }

    public static ActionItem getSellerAction(CommodityDetailPageView v) {
        return v.sellerAction;
    }

    /**
     * The array reference is stored as given, not copied, so later changes made by the caller show
     * through here.
     */
    public static void setImageUrls(CommodityDetailPageView v, String[] imageUrls) {
        v.imageUrls = imageUrls;
    }

    public static String[] getImageUrls(CommodityDetailPageView v) {
        return v.imageUrls;
    }

    /**
     * The list reference is stored as given, so the caller and this view share the same list
     * object.
     */
    public static void setGoodsList(CommodityDetailPageView v, ArrayList<GoodsItem> goodsList) {
        v.goodsList = goodsList;
    }

    public static ArrayList<GoodsItem> getGoodsList(CommodityDetailPageView v) {
        return v.goodsList;
    }

    /**
     * The getters from here on return child views found in initView; they return null if initView
     * has not run.
     */
    public static ImageView getImageView(CommodityDetailPageView v) {
        return v.imageView;
    }

    public static TextView getNameView(CommodityDetailPageView v) {
        return v.nameView;
    }

    public static TextView getPriceView(CommodityDetailPageView v) {
        return v.priceView;
    }

    public static TextView getOldPriceView(CommodityDetailPageView v) {
        return v.oldPriceView;
    }

    public static TextView getStrikeView(CommodityDetailPageView v) {
        return v.strikeView;
    }

    public static TextView getDetailView(CommodityDetailPageView v) {
        return v.detailView;
    }

    public static TextView getStockView(CommodityDetailPageView v) {
        return v.stockView;
    }

    public static TextView getNoteView(CommodityDetailPageView v) {
        return v.noteView;
    }

    public static View getBuyButton(CommodityDetailPageView v) {
        return v.buyButton;
    }

    public static TextView getBuyButtonText(CommodityDetailPageView v) {
        return v.buyButtonText;
    }

    public static View getSecondaryButton(CommodityDetailPageView v) {
        return v.secondaryButton;
    }

    public static TextView getSecondaryButtonText(CommodityDetailPageView v) {
        return v.secondaryButtonText;
    }

    public static View getInfoContainer(CommodityDetailPageView v) {
        return v.infoContainer;
    }

    public static TextView getInfoTitleView(CommodityDetailPageView v) {
        return v.infoTitleView;
    }

    public static TextView getInfoSubView(CommodityDetailPageView v) {
        return v.infoSubView;
    }

    public static TextView getInfoDescView(CommodityDetailPageView v) {
        return v.infoDescView;
    }

    public static View getSellerContainer(CommodityDetailPageView v) {
        return v.sellerContainer;
    }

    public static View getSellerLinkView(CommodityDetailPageView v) {
        return v.sellerLinkView;
    }

    public static ImageView getSellerAvatarView(CommodityDetailPageView v) {
        return v.sellerAvatarView;
    }

    public static TextView getSellerTitleView(CommodityDetailPageView v) {
        return v.sellerTitleView;
    }

    public static ImageView getSellerLogoView(CommodityDetailPageView v) {
        return v.sellerLogoView;
    }

    public static View getGoodsContainer(CommodityDetailPageView v) {
        return v.goodsContainer;
    }

    public static GridView getGoodsGridView(CommodityDetailPageView v) {
        return v.goodsGridView;
    }

    /**
     * The share button is looked up in initView but gets no listener in this class.
     */
    public static ImageView getShareButton(CommodityDetailPageView v) {
        return v.shareButton;
    }
}
