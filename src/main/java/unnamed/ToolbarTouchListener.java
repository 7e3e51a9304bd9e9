/*
 * Touch handler for a draggable floating button that brings the toolbar back when tapped. A press
 * records the raw Y, sets the page-loaded flag that allows dragging, and clears the flag set by
 * setToolbarVisible. A move of more than 5 pixels drags this view together with the go-back
 * button. A tap shows the toolbar and hides the go-back and menu buttons.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.HtmlModeActivity;

public final class ToolbarTouchListener implements View.OnTouchListener
{
	public ToolbarTouchListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	private HtmlModeActivity activity;

	public final boolean onTouch(View view,MotionEvent event)
	{
		boolean ret = false;
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setNavIndex(this.activity,(int) event.getRawY());
			HtmlModeActivity.setToolbarVisible(this.activity,false);
			HtmlModeActivity.setPageLoaded(this.activity,true);
			break;
		// The toolbar is shown only if it isn't already visible, so tapping again while it is
		// shown has no effect.
		case MotionEvent.ACTION_UP:
			// a tap without dragging shows the toolbar again
			if (!HtmlModeActivity.isToolbarVisible(this.activity) && HtmlModeActivity.getToolbar(this.activity).getVisibility()!=View.VISIBLE)
			{
				HtmlModeActivity.getToolbar(this.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getGoBackButton(this.activity).setVisibility(View.GONE);
				HtmlModeActivity.getMenuButton(this.activity).setVisibility(View.GONE);
			}
			HtmlModeActivity.setPageLoaded(this.activity,false);
			break;
		// A drag sets the toolbar-visible flag, so its release leaves the toolbar hidden.
		case MotionEvent.ACTION_MOVE:
			// This is the offset from the last recorded Y. For example, a press at 300 followed by
			// a move to 280 gives -20, which lifts both buttons 20 pixels.
			int moveY = (int) event.getRawY() - HtmlModeActivity.getNavIndex(this.activity);
			int buttonLeft = HtmlModeActivity.getGoBackButton(this.activity).getLeft();
			int left = view.getLeft();
			int top = moveY + view.getTop();

			int buttonRight = HtmlModeActivity.getGoBackButton(this.activity).getRight();
			int right = view.getRight();
			int bottom = moveY + view.getBottom();
			if (HtmlModeActivity.isPageLoaded(this.activity) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
			{
				// keep the button within the screen
				if (top < 0)
				{
					bottom = view.getHeight();
					top = 0;
				}
				// This check runs after the top clamp. It pins the bottom edge to the screen
				// height and keeps the view's height by moving top up.
				if (bottom > HtmlModeActivity.getScreenHeight(this.activity))
				{
					bottom = HtmlModeActivity.getScreenHeight(this.activity);
					top = bottom - view.getHeight();
				}
				view.layout(left,top,right,bottom);
				HtmlModeActivity.getGoBackButton(this.activity).layout(buttonLeft,top,buttonRight,bottom);
				// Storing the new raw Y makes each move relative to the previous event.
				HtmlModeActivity.setNavIndex(this.activity,(int)event.getRawY());
				HtmlModeActivity.setToolbarVisible(this.activity,true);
			}
			break;
		}
		// This listener always returns false, so the view still receives every event for its own
		// handling.
		return ret;
	}

}
