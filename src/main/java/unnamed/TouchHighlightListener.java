/*
 * Touch feedback for post rows: a press sets listcolor_press, and any event other than a move
 * resets listcolor1. Returning false lets the view's own touch handling, including clicks, still
 * run. The adapter argument is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.R;

final class TouchHighlightListener implements View.OnTouchListener {
    TouchHighlightListener(FeedListAdapter feedListAdapter) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }
        return false;
    }
}
