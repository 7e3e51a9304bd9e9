/*
 * Shows the pressed color on a shop cell while a touch is down and leaves it during moves. On any
 * other action it sets listcolor1, the background ShopGridAdapter gives these cells. It returns
 * false, so the click listener still fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.R;

final class ShopItemTouchListener implements View.OnTouchListener {
	ShopItemTouchListener(ShopGridAdapter adapter) {
	}

	public final boolean onTouch(View v, MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			
		} else {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		
		return false;
	}
	
}
