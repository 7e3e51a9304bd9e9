/*
 * Switches a row's background between two colour resources as touch events arrive, and never
 * consumes the event. The adapter argument is not stored, so an instance holds no per-row state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.R;

/**
 * Gives press feedback on a list row without consuming the touch event.
 */
final class WeiboItemTouchListener implements View.OnTouchListener {

    @SuppressWarnings("unused")
    WeiboItemTouchListener(WeiboListAdapter adapter) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Down shows the pressed colour. Any action other than move, such as up or cancel,
        // restores the normal colour.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }
        // Returning false leaves the event unconsumed, so click handling still runs.
        return false;
    }
}
