/*
 * Relative layout used as a sliding page. dispatchTouchEvent calls the controller's refresh on
 * every touch before the children see it. onInterceptTouchEvent feeds each event to a gesture
 * detector with LayoutSwipeGestureListener, and it takes the gesture from the children only when
 * touchable is set and the detector reports a swipe. The sliding flag is read and written by
 * helpers through the static methods.
 */
package norrinix.client1729098.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.BaseActivityController;
import unnamed.LayoutSwipeGestureListener;

/**
 * Page container of BaseActivity. Every touch first closes the menu; a rightward, nearly flat drag
 * is taken from the children while touchable, so that the activity can slide the page away.
 */
public class LayoutRelative extends RelativeLayout {
    public boolean gestureEnabled = true;
    public boolean slideEnabled = true;
    /**
     * False until setTouchable(true) is called, so no swipe is intercepted at first.
     */
    private boolean touchable = false;
    private boolean sliding = false;
    private Object slideListener;
    private BaseActivityController controller;
    private GestureDetector gestureDetector;

    public LayoutRelative(Context context) {
        super(context);
        this.gestureDetector = new GestureDetector(context, new LayoutSwipeGestureListener(this));
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(context, new LayoutSwipeGestureListener(this));
    }

    public static void setSliding(LayoutRelative layout, boolean sliding) {
        layout.sliding = sliding;
    }

    public static boolean isSliding(LayoutRelative layout) {
        return layout.sliding;
    }

    public static Object getSlideListener(LayoutRelative layout) {
        return layout.slideListener;
    }

    /**
     * Children that scroll sideways themselves switch this off while they do.
     */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setOndispatchTouchEvent(BaseActivityController controller) {
        this.controller = controller;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.controller != null) {
            // Runs for every event of a gesture, not only the first touch down, and before the
            // children handle it.
            this.controller.refresh();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The detector is fed every event even when not touchable, so it always sees whole
        // gestures.
        boolean slide = this.gestureDetector.onTouchEvent(event);
        if (this.touchable && slide) {
            // Returning true takes the rest of the gesture: the children get a cancel event and
            // later events come to this layout.
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
