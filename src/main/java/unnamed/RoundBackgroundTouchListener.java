package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.R;

final class RoundBackgroundTouchListener implements View.OnTouchListener {
	private OptionAdapter owner;
	private int position;

	RoundBackgroundTouchListener(OptionAdapter paramOptionAdapter, int paramInt) {
		this.owner = paramOptionAdapter;
		this.position = paramInt;
	}

	/**
	 * Action 0 is down and shows the pressed background. Action 2 is move and changes nothing. Any
	 * other action restores the normal one. The shape follows position: with three items, 0, 1 and
	 * 2 get top, center and bottom; a single item gets round.
	 */
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == 0)
			if (this.position == 0)
				if (this.position == -1 + this.owner.items.size())
					paramView
							.setBackgroundResource(R.drawable.roundlistview_item_round_down);
				else
					paramView
							.setBackgroundResource(R.drawable.roundlistview_item_top_down);
			else if (this.position == -1 + this.owner.items
					.size())
				paramView
						.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
			else
				paramView
						.setBackgroundResource(R.drawable.roundlistview_item_center_down);
		else if (paramMotionEvent.getAction() != 2)
			if (this.position == 0) {
				if (this.position == -1 + this.owner.items.size())
					paramView
							.setBackgroundResource(R.drawable.roundlistview_item_round_up);
				else
					paramView
							.setBackgroundResource(R.drawable.roundlistview_item_top_up);
			} else if (this.position == -1 + this.owner.items.size())
				paramView
						.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
			else
				paramView
						.setBackgroundResource(R.drawable.roundlistview_item_center_up);
		// Returning false lets the click listener still receive the event.
		return false;
	}
}
