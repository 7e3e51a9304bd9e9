/*
 * Flashes a row with the pressed color on touch down and leaves it unchanged during moves. On any
 * other action it restores the row's alternating color by position. It returns false, so the event
 * still reaches the row's click listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.R;

/**
 * Alternate color on Touch
 */
final class AlternatingTouchListener implements View.OnTouchListener {
	
	/**
	 * The position of the item.
	 */
	private int position;
	
	AlternatingTouchListener(FeedListAdapter owner, int pos) {
		this.position = pos;
	}

	public final boolean onTouch(View v, MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			
		} else {
			
			// Odd positions get listcolor1 and even ones listcolor2; for example, position 3 goes
			// back to listcolor1.
			if (this.position % 2 == 1) {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			} else {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
			}
		}
		
		return false;
	}
	
}
