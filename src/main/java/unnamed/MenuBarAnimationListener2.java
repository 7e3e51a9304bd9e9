/*
 * Tracks the menu bar's show animation: the bar is flagged as animating when the animation starts.
 * At the end it is marked shown before the animating flag is cleared, so once that flag drops the
 * bar is already marked shown.
 */
package unnamed;

import android.view.animation.Animation;

import norrinix.client1729098.view.BaseMenuBar;

public final class MenuBarAnimationListener2 implements android.view.animation.Animation.AnimationListener {
    private BaseMenuBar menuBar;

    public MenuBarAnimationListener2(BaseMenuBar host) {
        this.menuBar = host;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(this.menuBar, true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setShown(this.menuBar, true);
        BaseMenuBar.setAnimating(this.menuBar, false);
    }
}
