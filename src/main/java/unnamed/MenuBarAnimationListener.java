/*
 * Animation listener for the menu bar. It marks the bar animating when the animation starts; at
 * the end it marks the bar not shown and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import norrinix.client1729098.view.BaseMenuBar;

public final class MenuBarAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;
	
	public MenuBarAnimationListener(BaseMenuBar bar) {
		menuBar = bar;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
