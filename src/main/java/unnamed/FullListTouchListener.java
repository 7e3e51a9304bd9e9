/*
 * Flashes a full-list row with the pressed color on touch down and leaves it during moves.
 * Otherwise it restores the color FullListAdapter gave that position. It returns false, so the
 * row's click listener still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.R;

final class FullListTouchListener implements View.OnTouchListener {

	private int position;
	
	FullListTouchListener(FullListAdapter adapter, int pos) {
		this.position = pos;
	}

	public final boolean onTouch(View v, MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			
		} else {
			// Odd positions get listcolor1 and even ones listcolor2; for example, position 4
			// returns to listcolor2.
			if (this.position % 2 == 1) {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			} else {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
			}
		}
		
		return false;
	}
	
}
