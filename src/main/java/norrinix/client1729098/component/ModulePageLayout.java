/*
 * Vertical layout that renders a ModulePage by turning each ModuleConfig into one block, chosen by
 * its type. init sets up the state the blocks share: the activity, one image loader, two
 * placeholder bitmaps, the screen width and the Skin colours. The helper views and adapters get
 * that state through the static getters. load replaces everything shown. Galleries with more than
 * one item start an auto-play Runnable on its own daemon thread.
 */
package norrinix.client1729098.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import norrinix.client1729098.R;

import unnamed.AppLog;
import unnamed.AsyncHelper;
import unnamed.ContactGroup;
import unnamed.DisplayUtil;
import unnamed.GalleryAdapter;
import unnamed.GalleryAutoPlay;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLayout;
import unnamed.GalleryPointAutoPlay;
import unnamed.GridLayout;
import unnamed.ImageLayout;
import unnamed.ItemClickListener3;
import unnamed.ListAdapter;
import unnamed.ModuleConfig;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleListView;
import unnamed.ModulePage;
import unnamed.MoreClickListener;
import unnamed.PointGalleryLayout;
import unnamed.SearchClickListener;
import unnamed.SearchLayout;
import unnamed.TextLayout;
import unnamed.ViewContainerLayout;

/**
 * Module renderer: a vertical layout that builds a dynamic page (ModulePage) from its modules,
 * one block per module: text, image, gallery, dotted gallery, grid, list, wall, search or a
 * custom layout.
 */
public class ModulePageLayout extends LinearLayout {
    /**
     * Values of ModuleConfig.type; any other value adds nothing for that module.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_GALLERY = 3;
    public static final int TYPE_POINT_GALLERY = 4;
    public static final int TYPE_GRID = 5;
    public static final int TYPE_LIST = 6;
    public static final int TYPE_WALL = 7;
    public static final int TYPE_SEARCH = 8;
    public static final int TYPE_CUSTOM = 9;

    /**
     * Row colours of the module lists: the skin pair (list style 8), the template pair (style 9)
     * and the two divider colours.
     */
    public static final class Skin {
        public int skinEvenColor;
        public int skinOddColor;
        public int templateEvenColor;
        public int templateOddColor;
        public int primaryDividerColor;
        public int secondaryDividerColor;
    }

    private Activity activity;
    private AsyncHelper imageLoader;
    private Bitmap placeholder;
    private Bitmap avatarPlaceholder;
    private int screenWidth;
    private Skin skin;

    public ModulePageLayout(Context context) {
        super(context);
        init(context);
    }

    public ModulePageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // The context must be an Activity, or this cast fails when the layout is created.
        this.activity = (Activity) context;
        this.imageLoader = new AsyncHelper(context);
        // Placeholder bitmaps made once from the app icons and shared by every image the loader
        // fills.
        this.placeholder = DisplayUtil.toIconBitmap(DisplayUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon)));
        this.avatarPlaceholder = DisplayUtil.toIconBitmap(DisplayUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon32x32)));
        // Screen width in pixels, used as the requested and shown width of full-width images.
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.skin = new Skin();
        this.skin.skinEvenColor = getResources().getColor(R.color.listcolor1);
        this.skin.skinOddColor = getResources().getColor(R.color.listcolor2);
        this.skin.templateEvenColor = getResources().getColor(R.color.navitemunpressColor);
        // The same resource as skinEvenColor, so the template pair and the skin pair share one
        // colour.
        this.skin.templateOddColor = getResources().getColor(R.color.listcolor1);
        this.skin.primaryDividerColor = getResources().getColor(R.color.listsummarycolor);
        // The same resource as skinOddColor.
        this.skin.secondaryDividerColor = getResources().getColor(R.color.listcolor2);
    }

    /**
     * Builds the page's modules in place of what was shown; true when the page is shown.
     */
    public boolean load(ModulePage page) {
        // A null page leaves the current content in place and reports false.
        if (page == null)
            return false;
        // Old blocks are removed first, so calling load again replaces the page instead of
        // appending.
        removeAllViews();
        // Modules are added in list order, which is their top-to-bottom order on screen.
        for (ModuleConfig config : page.modules)
            addModule(config);
        return true;
    }

    private void addModule(ModuleConfig config) {
        Context context = getContext();
        ArrayList<ContactGroup> items = config.items;
        switch (config.type) {
            case TYPE_TEXT: {
                // With one column or fewer, items go straight into this layout. Otherwise a new
                // row starts every columns items; for example, 7 items with 3 columns give rows of
                // 3, 3 and 1.
                LinearLayout row = this;
                for (int i = 0; i < items.size(); i++) {
                    ContactGroup item = items.get(i);
                    if (config.columns > 1 && i % config.columns == 0) {
                        row = new LinearLayout(context);
                        addView(row);
                    }
                    // The last argument says whether the item has actions.
                    TextLayout text = new TextLayout(this, context, config, !item.actions.isEmpty());
                    // Titles are HTML and are rendered with their markup.
                    text.textView.setText(Html.fromHtml(item.title));
                    text.textView.setOnClickListener(new MoreClickListener(this, item));
                    row.addView(text);
                }
                break;
            }
            case TYPE_IMAGE:
                for (ContactGroup item : items) {
                    ImageLayout image = new ImageLayout(this, context);
                    // Width is the screen width and height is 0, both for the built URL and for
                    // the loader.
                    this.imageLoader.loadImage(context, AppLog.buildSizedImageUrl(context, item.imageUrl, this.screenWidth, 0),
                            image.imageView, this.placeholder, this.screenWidth, 0, null, 0);
                    image.imageView.setOnClickListener(new MoreClickListener(this, item));
                    addView(image);
                }
                break;
            case TYPE_GALLERY: {
                GalleryLayout gallery = new GalleryLayout(this, context);
                gallery.gallery.setAdapter(new GalleryAdapter(this, context, items, 0, config));
                gallery.gallery.setOnItemClickListener(new ItemClickListener3(this, items));
                addView(gallery);
                // Auto-play starts only with two or more items; a one-item gallery stays still.
                if (items.size() > 1)
                    startAutoPlay(new GalleryAutoPlay(this, gallery, items, config));
                break;
            }
            case TYPE_POINT_GALLERY: {
                PointGalleryLayout gallery = new PointGalleryLayout(this, context);
                // The dot indicator gets one dot per item before the adapter is set.
                gallery.pointView.setPageCount(items.size());
                // This adapter gets 2 as its fourth argument, where the plain gallery and the grid
                // pass 0.
                gallery.gallery.setAdapter(new GalleryAdapter(this, context, items, 2, config));
                gallery.gallery.setOnItemClickListener(new ItemClickListener3(this, items));
                gallery.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, gallery));
                addView(gallery);
                if (items.size() > 1)
                    startAutoPlay(new GalleryPointAutoPlay(this, gallery, items));
                break;
            }
            case TYPE_GRID: {
                GridLayout grid = new GridLayout(this, context);
                // Falls back to 4 columns when the config gives 0 or a negative count.
                grid.gridView.setNumColumns(config.columns > 0 ? config.columns : 4);
                grid.gridView.setAdapter(new GalleryAdapter(this, context, items, 0, config));
                grid.gridView.setOnItemClickListener(new ItemClickListener3(this, items));
                addView(grid);
                break;
            }
            case TYPE_LIST: {
                ModuleListView list = new ModuleListView(this, context);
                list.listView.setAdapter(new ListAdapter(this, context, items, config));
                addView(list);
                break;
            }
            case TYPE_WALL: {
                ModuleListView wall = new ModuleListView(this, context);
                wall.listView.setAdapter(new ModuleItemAdapter(this, context, items, config));
                addView(wall);
                break;
            }
            case TYPE_SEARCH: {
                SearchLayout search = new SearchLayout(this, context);
                search.searchButton.setOnClickListener(new SearchClickListener(this, search, config));
                addView(search);
                break;
            }
            case TYPE_CUSTOM:
                addView(new ViewContainerLayout(this, context, config.layoutName));
                break;
            default:
                break;
        }
    }

    /**
     * A daemon thread does not keep the VM alive. Nothing here stops it, so its Runnable decides
     * when it ends.
     */
    private static void startAutoPlay(Runnable autoPlay) {
        Thread thread = new Thread(autoPlay);
        thread.setDaemon(true);
        thread.start();
    }

    public static Activity getActivity(ModulePageLayout layout) {
        return layout.activity;
    }

    public static AsyncHelper getImageLoader(ModulePageLayout layout) {
        return layout.imageLoader;
    }

    public static Bitmap getPlaceholder(ModulePageLayout layout) {
        return layout.placeholder;
    }

    public static Bitmap getAvatarPlaceholder(ModulePageLayout layout) {
        return layout.avatarPlaceholder;
    }

    public static int getScreenWidth(ModulePageLayout layout) {
        return layout.screenWidth;
    }

    public static Skin getSkin(ModulePageLayout layout) {
        return layout.skin;
    }

    /**
     * Gives a row the background of its list style and returns the text colour: style 0 keeps
     * the row as inflated, 1 to 7 a plain light row; 8 and 9 are alternated by the adapters.
     */
    public static int resolveTextColor(ModulePageLayout layout, View view, int style) {
        // Only styles 1 to 7 change the background; 0, negative values and 8 and up leave it
        // untouched.
        if (style > 0 && style < 8)
            view.setBackgroundColor(layout.getResources().getColor(R.color.navitemunpressColor));
        // The title colour is the same for every style; for example, style 3 gets the light row
        // and style 8 gets only this colour.
        return layout.getResources().getColor(R.color.listtitlecolor);
    }
}
