/*
 * Hides the owning activity's menuLayout on every touch, then returns false so the touch still
 * goes on to the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.BaseActivity;

/**
 *
 *         菜单触屏监听器
 */
public final class ActivityTouchListener implements View.OnTouchListener {

    private BaseActivity activity;

    /**
     * 构造器
     *
     * @param activity
     */
    public ActivityTouchListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        this.activity.menuLayout.hide();
        return false;
    }
}
