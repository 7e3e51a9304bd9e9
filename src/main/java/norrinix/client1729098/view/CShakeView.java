/*
 * Builds a shake page from the shake layout and shows only the icon and result card that match the
 * list style, then starts a shake detector whose callbacks go to ShakeController. Each shake sets
 * busy and starts a CShakeViewLoader on a new thread, which stores what it gets through setResult
 * and setNode. The view refresh is done by the updater Runnable, reachable through getUpdater, and
 * a failed load posts an error dialog through showLoadError. busy is volatile because the UI
 * thread and the loader thread both write it. The detector starts at the end of initView and stops
 * when the view leaves the window, and resume and stop listeners are registered with the activity.
 */
package norrinix.client1729098.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.ActionItem;
import unnamed.CShakeViewErrorDialog;
import unnamed.CShakeViewLoader;
import unnamed.CShakeViewStartListener;
import unnamed.CShakeViewStopListener;
import unnamed.CShakeViewUpdater;
import unnamed.CategoryNode;
import unnamed.DisplayUtil;
import unnamed.ListInfo;
import unnamed.ShakeController;
import unnamed.ShakeDetector;
import unnamed.ShakeSoundPlayer;
import unnamed.ShakeViewController;

/**
 * Shake page (list styles 11, 12, 18 and 19): shake the phone to get an item.
 */
public class CShakeView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;
    private int pageType;
    private int imageSize;
    private Handler handler;
    private Runnable updater;
    private ShakeDetector detector;
    private ShakeViewController shakeListener;
    private ShakeSoundPlayer soundPlayer;
    private Animation shakeAnimation;
    /**
     * Volatile because startShake sets it on the UI thread and showLoadError clears it on the
     * loader thread.
     */
    private volatile boolean busy;
    private ListInfo result;
    private CategoryNode node;
    private View hintView;
    private View resultView;
    /**
     * Fixed slots: 0 goods, 1 post, 2 person, 3 picture; pageIcon and the four icon getters depend
     * on this order.
     */
    private ImageView[] pageIcons = new ImageView[4];
    private ImageView goodsImage, postAvatar, postPicture, personAvatar, personGender, bannerImage;
    private TextView goodsTitle, goodsPrice, postName, postText, personName, personLocation, personDescription;
    private View goodsCard, postCard, personCard, bannerCard;

    public CShakeView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
        this.pageType = item.style;
        // Inflated with this view as parent but not attached, so the layout's parameters resolve
        // against a RelativeLayout; the next line adds it with explicit full-size parameters.
        View page = LayoutInflater.from(activity).inflate(R.layout.shake, this, false);
        addView(page, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.pageIcons[0] = (ImageView) page.findViewById(R.id.shake_goods_icon);
        this.pageIcons[1] = (ImageView) page.findViewById(R.id.shake_post_icon);
        this.pageIcons[2] = (ImageView) page.findViewById(R.id.shake_person_icon);
        this.pageIcons[3] = (ImageView) page.findViewById(R.id.shake_picture_icon);
        this.hintView = page.findViewById(R.id.shake_hint);
        this.resultView = page.findViewById(R.id.shake_result);
        this.goodsCard = page.findViewById(R.id.shake_goods);
        this.goodsImage = (ImageView) page.findViewById(R.id.shake_goods_image);
        this.goodsTitle = (TextView) page.findViewById(R.id.shake_goods_title);
        this.goodsPrice = (TextView) page.findViewById(R.id.shake_goods_price);
        this.postCard = page.findViewById(R.id.shake_post);
        this.postAvatar = (ImageView) page.findViewById(R.id.shake_post_avatar);
        this.postName = (TextView) page.findViewById(R.id.shake_post_name);
        this.postText = (TextView) page.findViewById(R.id.shake_post_text);
        this.postPicture = (ImageView) page.findViewById(R.id.shake_post_picture);
        this.personCard = page.findViewById(R.id.shake_person);
        this.personAvatar = (ImageView) page.findViewById(R.id.shake_person_avatar);
        this.personName = (TextView) page.findViewById(R.id.shake_person_name);
        this.personGender = (ImageView) page.findViewById(R.id.shake_person_gender);
        this.personLocation = (TextView) page.findViewById(R.id.shake_person_location);
        this.personDescription = (TextView) page.findViewById(R.id.shake_person_description);
        this.bannerCard = page.findViewById(R.id.shake_banner);
        this.bannerImage = (ImageView) page.findViewById(R.id.shake_banner_image);
        // Only the icon that matches the style is made visible; the others keep the visibility set
        // in the layout, and a style with no match shows none.
        View icon = pageIcon(this);
        if (icon != null)
            icon.setVisibility(View.VISIBLE);
        // Uses the same style mapping as pageIcon, e.g. style 12 shows postCard and pageIcons[1];
        // any other style shows no card.
        View card = pageType == 11 ? goodsCard : pageType == 12 ? postCard : pageType == 18 ? personCard : pageType == 19 ? bannerCard : null;
        if (card != null)
            card.setVisibility(View.VISIBLE);
        // 96 dp converted to pixels, so result images have the same physical size on every screen
        // density.
        this.imageSize = DisplayUtil.dipToPx(activity, 96);
        this.handler = new Handler();
        this.updater = new CShakeViewUpdater(this);
        this.soundPlayer = new ShakeSoundPlayer(activity);
        // Rocks between -15 and 15 degrees around the icon's center; 80 ms per pass with 5 repeats
        // in reverse gives 6 passes, about 480 ms in all.
        this.shakeAnimation = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.shakeAnimation.setDuration(80);
        this.shakeAnimation.setRepeatCount(5);
        this.shakeAnimation.setRepeatMode(Animation.REVERSE);
        this.shakeListener = new ShakeViewController(this);
        this.detector = new ShakeDetector(activity, new ShakeController(this));
        activity.setResumeListener(new CShakeViewStartListener(this));
        activity.setStopListener(new CShakeViewStopListener(this));
        // Started last, so detector callbacks only ever see fields that are already set.
        this.detector.start();
    }

    /** Another tab replaced the page: its detector stops for good. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this the detector stays stopped; the page has no code path here that starts it
        // again.
        detector.stop();
    }

    /** First shake, while no result is shown: the page icon shakes and the first item is fetched. */
    public void startShakeWithIcon() {
        View icon = pageIcon(this);
        if (icon != null)
            icon.startAnimation(shakeAnimation);
        startShake();
    }

    /** Fetches another random item of the list. */
    public void startShake() {
        // Set before the thread starts, so the flag is already true while the load runs and before
        // the loader can clear it.
        busy = true;
        new Thread(new CShakeViewLoader(this)).start();
    }

    /** The fetch failed (called from the loader thread): shows the prompt; the next shake tries again. */
    public void showLoadError() {
        handler.post(new CShakeViewErrorDialog(this));
        // The dialog is posted to the UI thread because this runs on the loader thread; clearing
        // busy lets the next shake start a new load.
        busy = false;
    }

    /**
     * Maps styles 11, 12, 18 and 19 to their icon slots; any other style gets null, which callers
     * check before use.
     */
    private static View pageIcon(CShakeView view) {
        switch (view.pageType) {
        case 11:
            return view.pageIcons[0];
        case 12:
            return view.pageIcons[1];
        case 18:
            return view.pageIcons[2];
        case 19:
            return view.pageIcons[3];
        default:
            return null;
        }
    }

    public static ShakeDetector getDetector(CShakeView view) {
        return view.detector;
    }

    /**
     * Returns the value it stored so callers can set and test in one expression; the same pattern
     * is used by setResult and setNode.
     */
    public static boolean setBusy(CShakeView view, boolean busy) {
        view.busy = busy;
        return busy;
    }

    public static ListInfo setResult(CShakeView view, ListInfo result) {
        view.result = result;
        return result;
    }

    public static CategoryNode setNode(CShakeView view, CategoryNode node) {
        view.node = node;
        return node;
    }

    public static BaseActivity getActivity(CShakeView view) {
        return view.activity;
    }

    public static ActionItem getItem(CShakeView view) {
        return view.item;
    }

    public static int getImageSize(CShakeView view) {
        return view.imageSize;
    }

    public static ListInfo getResult(CShakeView view) {
        return view.result;
    }

    public static Runnable getUpdater(CShakeView view) {
        return view.updater;
    }

    public static Handler getHandler(CShakeView view) {
        return view.handler;
    }

    public static CategoryNode getNode(CShakeView view) {
        return view.node;
    }

    public static int getPageType(CShakeView view) {
        return view.pageType;
    }

    public static ImageView getGoodsImage(CShakeView view) {
        return view.goodsImage;
    }

    public static TextView getGoodsTitle(CShakeView view) {
        return view.goodsTitle;
    }

    public static TextView getGoodsPrice(CShakeView view) {
        return view.goodsPrice;
    }

    public static View getGoodsCard(CShakeView view) {
        return view.goodsCard;
    }

    public static ImageView getPostAvatar(CShakeView view) {
        return view.postAvatar;
    }

    public static TextView getPostName(CShakeView view) {
        return view.postName;
    }

    public static TextView getPostText(CShakeView view) {
        return view.postText;
    }

    public static ImageView getPostPicture(CShakeView view) {
        return view.postPicture;
    }

    public static View getPostCard(CShakeView view) {
        return view.postCard;
    }

    public static ImageView getPersonAvatar(CShakeView view) {
        return view.personAvatar;
    }

    public static TextView getPersonName(CShakeView view) {
        return view.personName;
    }

    public static ImageView getPersonGender(CShakeView view) {
        return view.personGender;
    }

    public static TextView getPersonLocation(CShakeView view) {
        return view.personLocation;
    }

    public static TextView getPersonDescription(CShakeView view) {
        return view.personDescription;
    }

    public static View getPersonCard(CShakeView view) {
        return view.personCard;
    }

    public static ImageView getBannerImage(CShakeView view) {
        return view.bannerImage;
    }

    public static View getBannerCard(CShakeView view) {
        return view.bannerCard;
    }

    public static View getResultView(CShakeView view) {
        return view.resultView;
    }

    public static boolean isBusy(CShakeView view) {
        return view.busy;
    }

    public static View getGoodsIcon(CShakeView view) {
        return view.pageIcons[0];
    }

    public static View getPostIcon(CShakeView view) {
        return view.pageIcons[1];
    }

    public static View getPersonIcon(CShakeView view) {
        return view.pageIcons[2];
    }

    public static View getPictureIcon(CShakeView view) {
        return view.pageIcons[3];
    }

    public static Animation getShakeAnimation(CShakeView view) {
        return view.shakeAnimation;
    }

    public static View getHintView(CShakeView view) {
        return view.hintView;
    }

    public static ShakeSoundPlayer getSoundPlayer(CShakeView view) {
        return view.soundPlayer;
    }

    public static ShakeViewController getShakeListener(CShakeView view) {
        return view.shakeListener;
    }
}
