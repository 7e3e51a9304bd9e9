package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.R;

/**
 * Press highlighting for a file-list row. Touch-down switches to the pressed color. Any action
 * other than down or move restores the row's alternating color, so a drag keeps the highlight.
 * Returning false leaves the click to the row's click listener.
 */
final class ItemTouchListener implements View.OnTouchListener {

	ItemTouchListener(FileListAdapter adapter, int position) {
		this.position = position;
	}
	
	private int position;

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
		} else if (event.getAction()!=MotionEvent.ACTION_MOVE) {
			if (this.position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
			}
		} 
		return false;
	}
}
