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
    private volatile boolean busy;
    private ListInfo result;
    private CategoryNode node;
    private View hintView;
    private View resultView;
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
        View page = LayoutInflater.from(activity).inflate(R.layout.shake, this, false);
        addView(page, new RelativeLayout.LayoutParams(-1, -1));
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
        View icon = pageIcon(this);
        if (icon != null)
            icon.setVisibility(View.VISIBLE);
        View card = pageType == 11 ? goodsCard : pageType == 12 ? postCard : pageType == 18 ? personCard : pageType == 19 ? bannerCard : null;
        if (card != null)
            card.setVisibility(View.VISIBLE);
        this.imageSize = DisplayUtil.dipToPx(activity, 96);
        this.handler = new Handler();
        this.updater = new CShakeViewUpdater(this);
        this.soundPlayer = new ShakeSoundPlayer(activity);
        this.shakeAnimation = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.shakeAnimation.setDuration(80);
        this.shakeAnimation.setRepeatCount(5);
        this.shakeAnimation.setRepeatMode(Animation.REVERSE);
        this.shakeListener = new ShakeViewController(this);
        this.detector = new ShakeDetector(activity, new ShakeController(this));
        activity.setResumeListener(new CShakeViewStartListener(this));
        activity.setStopListener(new CShakeViewStopListener(this));
        this.detector.a();
    }

    /** Another tab replaced the page: its detector stops for good. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detector.b();
    }

    /** First shake, while no result is shown: the page icon shakes and the first item is fetched. */
    public void showResult() {
        View icon = pageIcon(this);
        if (icon != null)
            icon.startAnimation(shakeAnimation);
        startShake();
    }

    /** Fetches another random item of the list. */
    public void startShake() {
        busy = true;
        new Thread(new CShakeViewLoader(this)).start();
    }

    /** The fetch failed (called from the loader thread): shows the prompt; the next shake tries again. */
    public void c() {
        handler.post(new CShakeViewErrorDialog(this));
        busy = false;
    }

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

    public static ShakeDetector a(CShakeView view) {
        return view.detector;
    }

    public static boolean a(CShakeView view, boolean busy) {
        view.busy = busy;
        return busy;
    }

    public static ListInfo a(CShakeView view, ListInfo result) {
        view.result = result;
        return result;
    }

    public static CategoryNode a(CShakeView view, CategoryNode node) {
        view.node = node;
        return node;
    }

    public static BaseActivity b(CShakeView view) {
        return view.activity;
    }

    public static ActionItem c(CShakeView view) {
        return view.item;
    }

    public static int d(CShakeView view) {
        return view.imageSize;
    }

    public static ListInfo e(CShakeView view) {
        return view.result;
    }

    public static Runnable f(CShakeView view) {
        return view.updater;
    }

    public static Handler g(CShakeView view) {
        return view.handler;
    }

    public static CategoryNode h(CShakeView view) {
        return view.node;
    }

    public static int getPageType(CShakeView view) {
        return view.pageType;
    }

    public static ImageView j(CShakeView view) {
        return view.goodsImage;
    }

    public static TextView k(CShakeView view) {
        return view.goodsTitle;
    }

    public static TextView l(CShakeView view) {
        return view.goodsPrice;
    }

    public static View m(CShakeView view) {
        return view.goodsCard;
    }

    public static ImageView n(CShakeView view) {
        return view.postAvatar;
    }

    public static TextView o(CShakeView view) {
        return view.postName;
    }

    public static TextView p(CShakeView view) {
        return view.postText;
    }

    public static ImageView q(CShakeView view) {
        return view.postPicture;
    }

    public static View r(CShakeView view) {
        return view.postCard;
    }

    public static ImageView s(CShakeView view) {
        return view.personAvatar;
    }

    public static TextView t(CShakeView view) {
        return view.personName;
    }

    public static ImageView u(CShakeView view) {
        return view.personGender;
    }

    public static TextView v(CShakeView view) {
        return view.personLocation;
    }

    public static TextView w(CShakeView view) {
        return view.personDescription;
    }

    public static View x(CShakeView view) {
        return view.personCard;
    }

    public static ImageView y(CShakeView view) {
        return view.bannerImage;
    }

    public static View z(CShakeView view) {
        return view.bannerCard;
    }

    public static View getResultView(CShakeView view) {
        return view.resultView;
    }

    public static boolean isBusy(CShakeView view) {
        return view.busy;
    }

    public static View getFirstPageIcon(CShakeView view) {
        return view.pageIcons[0];
    }

    public static View getSecondPageIcon(CShakeView view) {
        return view.pageIcons[1];
    }

    public static View getThirdPageIcon(CShakeView view) {
        return view.pageIcons[2];
    }

    public static View getFourthPageIcon(CShakeView view) {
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
