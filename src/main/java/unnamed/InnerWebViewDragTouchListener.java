/*
 * Touch handler for an InnerWebView's floating button. A drag moves the button and its float bar
 * together vertically, kept between 0 and the view's max bottom. A tap without movement goes back
 * in the WebView history, or finishes the activity when there is none. The start Y and the
 * dragging and moved flags live in the InnerWebView. Every event returns false, so the touched
 * view still handles it too.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.view.InnerWebView;

public final class InnerWebViewDragTouchListener implements View.OnTouchListener {
	private InnerWebView view;

	public InnerWebViewDragTouchListener(InnerWebView innerWebView) {
		this.view = innerWebView;
	}

	@Override
	public final boolean onTouch(View touchedView, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// DOWN records the raw Y and clears the moved flag, which MOVE sets once the
			// button has been dragged.
			InnerWebView.setTouchStartY(this.view, (int) event.getRawY());
			InnerWebView.setDragging(this.view, true);
			InnerWebView.setMoved(this.view, false);
			break;
		case MotionEvent.ACTION_UP:
			// a tap without dragging acts as the back button
			if (!InnerWebView.isMoved(this.view)) {
				if (InnerWebView.getWebView(this.view).canGoBack()) {
					InnerWebView.getWebView(this.view).goBack();
					// After going back, the forward button shows the locked icon only when the
					// history stack has at most one entry and the WebView cannot go forward.
					if (InnerWebView.getHistoryStack(this.view).size() <= 1 && !InnerWebView.getWebView(this.view).canGoForward())
						InnerWebView.getForwardButton(this.view).setImageResource(
								norrinix.client1729098.R.drawable.button_icon_browserforward_lock);
					else
						InnerWebView.getForwardButton(this.view).setImageResource(
								norrinix.client1729098.R.drawable.button_icon_browserforward);
				} else {
					InnerWebView.getActivity(this.view).finish();
				}
			}
			InnerWebView.setDragging(this.view, false);
			break;
		case MotionEvent.ACTION_MOVE: {
			// offset is the finger's move since the last recorded Y; for example, 300 to 320 gives
			// 20, shifting top and bottom down by 20.
			int offset = (int) event.getRawY() - InnerWebView.getTouchStartY(this.view);
			int left = touchedView.getLeft();
			int otherLeft = InnerWebView.getFloatBarView(this.view).getLeft();
			int top = touchedView.getTop() + offset;
			int right = touchedView.getRight();
			int otherRight = InnerWebView.getFloatBarView(this.view).getRight();
			int bottom = offset + touchedView.getBottom();
			// Moves of 5 px or less are ignored without updating the start Y, so small moves add
			// up until the total passes 5.
			if (InnerWebView.isDragging(this.view)
					&& ((Math.abs(top - touchedView.getTop()) > 5) || (Math.abs(bottom - touchedView
							.getBottom()) > 5))) {
				// keep the dragged button inside the visible area
				if (top < 0) {
					bottom = touchedView.getHeight() + 0;
					top = 0;
				}
				// For example, with maxBottom 800, height 100 and bottom 850, bottom becomes 800
				// and top becomes 700.
				if (bottom > InnerWebView.getMaxBottom(this.view)) {
					bottom = InnerWebView.getMaxBottom(this.view);
					top = bottom - touchedView.getHeight();
				}
				touchedView.layout(left, top, right, bottom);
				InnerWebView.getFloatBarView(this.view).layout(otherLeft, top, otherRight, bottom);
				// The start Y is reset to the current position so that the next offset counts from
				// this move.
				InnerWebView.setTouchStartY(this.view, (int) event.getRawY());
				InnerWebView.setMoved(this.view, true);
			}
			break;
		}
		default:
			break;
		}
		return false;
	}
}
