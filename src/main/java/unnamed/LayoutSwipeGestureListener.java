/*
 * Gesture listener for a LayoutRelative. It acts only while both gestureEnabled and slideEnabled
 * are true: a touch-down marks the layout as sliding, and a scroll reports whether it is a nearly
 * horizontal rightward swipe.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import norrinix.client1729098.component.LayoutRelative;

/**
 * LayoutRelative手势相应类
 */
public final class LayoutSwipeGestureListener
        extends GestureDetector.SimpleOnGestureListener {
    /**
     * 父Layout对象
     */
    private LayoutRelative layout;

    /**
     * 构造
     * 
     * @param layout
     *            父Layout对象
     */
    public LayoutSwipeGestureListener(LayoutRelative layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Both flags must be set before the layout is marked as sliding.
        if (this.layout.gestureEnabled) {
            if (this.layout.slideEnabled) {
                LayoutRelative.setSliding(this.layout, true);
            }
        }
        // SimpleOnGestureListener's onDown returns false.
        return super.onDown(e);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {

        // Either event can be null, and then the scroll is not treated as a swipe.
        if (e1 != null && e2 != null) {
            if (this.layout.gestureEnabled) {
                if (this.layout.slideEnabled) {

                    if (LayoutRelative.isSliding(this.layout) == false) {
                        // 首次触发
                        if (LayoutRelative.getSlideListener(this.layout) != null) {
                            LayoutRelative.getSlideListener(this.layout);
                        }
                    }

                    // 向右滑动且纵向偏移小于6时返回true
                    return e1.getX() - e2.getX() < 0
                            && Math.abs(e1.getY() - e2.getY()) < 6;
                }
            }
        }
        // Reached when an event is null or either flag is off.
        return false;
    }
}
