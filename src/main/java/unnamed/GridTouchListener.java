/*
 * Touch listener that consumes nothing: returning false lets each touch event continue to the
 * view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.view.CListGridView;

public final class GridTouchListener
        implements View.OnTouchListener {
    public GridTouchListener(CListGridView gridView) {
        super();
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
