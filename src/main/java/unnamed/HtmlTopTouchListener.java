/*
 * Touch handler for a floating button over the HTML page that can be dragged up and down or
 * tapped. A press records the raw Y, sets the page-loaded flag that allows dragging, and clears
 * the flag set by setToolbarVisible. A move of more than 5 pixels shifts this view and the menu
 * button together and sets that flag, so the release doesn't count as a tap. A tap goes back in
 * the web view or asks whether to exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.HtmlModeActivity;
import norrinix.client1729098.R;

public final class HtmlTopTouchListener implements View.OnTouchListener {
	public HtmlTopTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	final HtmlModeActivity activity;

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			HtmlModeActivity.setNavIndex(this.activity, (int) event.getRawY());
			HtmlModeActivity.setPageLoaded(this.activity, true);
			HtmlModeActivity.setToolbarVisible(this.activity, false);
			break;
		}
		case MotionEvent.ACTION_UP: {
			// a tap without dragging acts as the back button
			if (!HtmlModeActivity.isToolbarVisible(this.activity)) {
				if (this.activity.webView.canGoBack()) {
					this.activity.webView.goBack();
					return true;
				}
				new AlertDialog.Builder(this.activity)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5)
						.setPositiveButton(R.string.ensure,
								new TouchExitListener(this))
						.setNegativeButton(R.string.cancel,
								new TouchCancelListener(this)).show();
				return true;
			}
			HtmlModeActivity.setPageLoaded(this.activity, false);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// This is the offset from the last recorded Y. For example, a press at 400 followed by
			// a move to 430 gives deltaY 30, which moves both top and bottom down 30 pixels.
			int deltaY = (int) event.getRawY()
					- HtmlModeActivity.getNavIndex(this.activity);
			int left = view.getLeft();
			int menuLeft = HtmlModeActivity.getMenuButton(this.activity).getLeft();
			int top = view.getTop() + deltaY;
			int right = view.getRight();
			int menuRight = HtmlModeActivity.getMenuButton(this.activity).getRight();
			int bottom = deltaY + view.getBottom();
			// Moves of 5 pixels or less are ignored, so a slightly shaky tap still counts as a
			// tap.
			if ((HtmlModeActivity.isPageLoaded(this.activity))
					&& ((Math.abs(top - view.getTop()) > 5) || (Math
							.abs(bottom - view.getBottom()) > 5))) {
				// keep the button within the screen
				if (top < 0) {
					bottom = view.getHeight();
					top = 0;
				}
				// This check runs after the top clamp. It pins the bottom edge to the screen
				// height and keeps the view's full height by moving top up.
				if (bottom > HtmlModeActivity.getScreenHeight(this.activity)) {
					bottom = HtmlModeActivity.getScreenHeight(this.activity);
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);

				HtmlModeActivity.getMenuButton(this.activity).layout(menuLeft, top, menuRight, bottom);
				// Storing the new raw Y makes the next move relative to this one rather than to
				// the press point.
				HtmlModeActivity.setNavIndex(this.activity, (int) event.getRawY());
				HtmlModeActivity.setToolbarVisible(this.activity, true);
			}
			break;
		}
		}
		// Returning false leaves the events unconsumed, so the view can still handle them itself.
		return false;
	}
}
