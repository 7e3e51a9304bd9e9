package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.R;

final class TouchHighlightListener2 implements android.view.View.OnTouchListener
{
	TouchHighlightListener2(CListAdapter listadapter)
	{
		super();
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		// ACTION_DOWN sets the pressed color. A move keeps that color, and any other
		// action restores the normal one. Returning false lets click handling go on.
		if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
		{
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
			return false;
		}
		if(motionevent.getAction() == MotionEvent.ACTION_MOVE)
			return false;
		else
			
		view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
		return false;
	}
}
