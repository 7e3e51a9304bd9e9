/*
 * Touch listener that gives a view focus on press or release if it does not have it. It returns
 * false so the view still handles the touch itself, and the constructor's argument is unused.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.main;

public final class FocusTouchListener2 implements android.view.View.OnTouchListener
{

        public FocusTouchListener2(main main)
        {
                super();
        }

        public final boolean onTouch(View view, MotionEvent motionevent)
        {
                switch(motionevent.getAction())
                {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                	if(!view.hasFocus())
                		view.requestFocus();
                	 break;
                }
                return false;
        }
}
