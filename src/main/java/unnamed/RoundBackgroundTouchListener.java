/*
 * Swaps a rounded list row's background between pressed and released drawables chosen by position:
 * a lone row uses round, the first uses top, the last uses bottom and the rest use center. The
 * size is read from the adapter's items at each touch, e.g. with three rows, position 2 gets
 * bottom.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.R;

final class RoundBackgroundTouchListener implements View.OnTouchListener {
	private OptionAdapter owner;
	private int position;

	RoundBackgroundTouchListener(OptionAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		// ACTION_DOWN sets the _down variant; MOVE leaves the background alone, and every other
		// action, such as UP or CANCEL, restores the _up variant.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			if (this.position == 0)
				if (this.position == -1 + this.owner.items.size())
					view
							.setBackgroundResource(R.drawable.roundlistview_item_round_down);
				else
					view
							.setBackgroundResource(R.drawable.roundlistview_item_top_down);
			else if (this.position == -1 + this.owner.items
					.size())
				view
						.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
			else
				view
						.setBackgroundResource(R.drawable.roundlistview_item_center_down);
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			if (this.position == 0) {
				if (this.position == -1 + this.owner.items.size())
					view
							.setBackgroundResource(R.drawable.roundlistview_item_round_up);
				else
					view
							.setBackgroundResource(R.drawable.roundlistview_item_top_up);
			} else if (this.position == -1 + this.owner.items.size())
				view
						.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
			else
				view
						.setBackgroundResource(R.drawable.roundlistview_item_center_up);
		// Returning false leaves the event unconsumed, so click handling still runs.
		return false;
	}
}
