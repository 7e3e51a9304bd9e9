/*
 * Holds a popup grid of menu entries anchored to the bottom of this bar, with slide animations to
 * open and close it. setlistAdapter must run first, since it creates the grid and popup; until
 * then toggle, hide and dismiss do nothing. The shown and animating flags are shared with the
 * animation listeners through the static setters. While animating is true, every open or close
 * request is dropped, so one slide always finishes before the next starts.
 */
package norrinix.client1729098.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;

import unnamed.ActionItem;
import unnamed.AsyncHelper;
import unnamed.MenuBarAdapter2;
import unnamed.MenuBarAnimationListener;
import unnamed.MenuBarAnimationListener2;

/**
 * Menu of a content screen: a popup grid with Home, Options, Refresh (and Save image) followed by
 * the page's own server actions. It stands at the bottom of con_baseview and opens from there.
 */
public class BaseMenuBar extends LinearLayout {
    private BaseActivity activity;
    private PopupWindow popup;
    private GridView gridView;
    /**
     * True while the menu counts as open; hide and dismiss reset it, and setShown(false) also
     * closes the popup.
     */
    private boolean shown = false;
    /**
     * Guards toggle, hide and dismiss, so a touch in the middle of a slide cannot start a second
     * animation or close the popup under it.
     */
    private boolean animating = false;

    public BaseMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    /**
     * Set false at the end of the hide animation, which also closes the popup.
     */
    public static void setShown(BaseMenuBar bar, boolean shown) {
        bar.shown = shown;
        if (!shown && bar.popup != null && bar.popup.isShowing()) {
            bar.popup.dismiss();
        }
    }

    public static PopupWindow getPopup(BaseMenuBar bar) {
        return bar.popup;
    }

    public static AsyncHelper getAsyncHelper(BaseMenuBar bar) {
        return bar.activity.asyncHelper;
    }

    /**
     * Fills the menu with the fixed entries and the given actions (null means none). imageUrl,
     * when not null, adds the Save image entry for that picture.
     */
    public void setlistAdapter(BaseActivity activity, ArrayList items, String imageUrl) {
        this.activity = activity;
        // Fixed entries always come first in the order 100, 101, 102, then 105 only when there is
        // an image, then the page's own actions. With an image and two actions the grid holds six
        // cells.
        ArrayList entries = new ArrayList();
        entries.add(fixedEntry(100));
        entries.add(fixedEntry(101));
        entries.add(fixedEntry(102));
        if (imageUrl != null) {
            entries.add(fixedEntry(105));
        }
        if (items != null) {
            entries.addAll(items);
        }
        // Closes any menu still open before its entries change; on the first call the popup is
        // still null, so this does nothing.
        dismiss();
        // The grid and popup are built once and reused; later calls only swap the adapter.
        if (this.gridView == null) {
            this.gridView = new GridView(activity);
            this.gridView.setNumColumns(4);
            this.gridView.setBackgroundColor(Color.argb(240, 245, 245, 245));
            this.popup = new PopupWindow(this.gridView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.gridView.setAdapter(new MenuBarAdapter2(this, activity, entries, imageUrl));
    }

    private static ActionItem fixedEntry(int id) {
        ActionItem entry = new ActionItem();
        entry.menuId = id;
        return entry;
    }

    /**
     * Opens the menu, or closes it when it is open. Ignored while an animation runs.
     */
    public void toggle() {
        if (this.animating || this.popup == null) {
            return;
        }
        // Both checks are needed: shown may still be true after the popup was closed elsewhere,
        // and then the menu is opened again rather than hidden.
        if (this.shown && this.popup.isShowing()) {
            hide();
            return;
        }
        this.popup.showAtLocation(this, Gravity.BOTTOM, 0, 0);
        // Slides the grid up from one full grid height below its place (Y from 1 to 0 of its own
        // height) over 200 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(200);
        animation.setAnimationListener(new MenuBarAnimationListener2(this));
        this.gridView.startAnimation(animation);
    }

    /**
     * Closes the menu with an animation.
     */
    public void hide() {
        if (this.animating || this.popup == null) {
            return;
        }
        // Nothing is on screen, so only the flag is cleared and no animation is started.
        if (!this.popup.isShowing()) {
            this.shown = false;
            return;
        }
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(200);
        // Fill-after keeps the grid at its slid-out position after the 200 ms, so it does not
        // flash back before the popup is closed.
        animation.setFillAfter(true);
        animation.setAnimationListener(new MenuBarAnimationListener(this));
        this.gridView.startAnimation(animation);
    }

    /**
     * Closes the menu at once, without animation. Runs on every touch of the page and tab switch.
     */
    public void dismiss() {
        // Skipped during an animation, so a touch in that moment leaves the menu as it is.
        if (this.animating || this.popup == null) {
            return;
        }
        if (this.popup.isShowing()) {
            this.popup.dismiss();
        }
        this.shown = false;
    }
}
