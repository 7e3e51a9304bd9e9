/*
 * Lets the touched view be dragged vertically, with the float back view following, inside 0 and
 * the web view's max bottom. A tap without movement hides the floating views and shows the toolbar
 * unless displayMode is 1. It never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.view.InnerWebView;

public final class TouchDragListener implements View.OnTouchListener {
	private ActionItem state;
	private InnerWebView webView;
	
	public TouchDragListener(InnerWebView webView, ActionItem state) {
		this.webView = webView;
		this.state = state;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			InnerWebView.setTouchStartY(webView, (int)(ev.getRawY()));
			InnerWebView.setDragging(webView, true);
			InnerWebView.setMoved(webView, false);
			break;
		case MotionEvent.ACTION_UP:
			// Only a touch that never passed the move threshold counts as a tap.
			if (!InnerWebView.isMoved(webView) && state.displayMode != 1) {
				InnerWebView.getFloatBackView(webView).setVisibility(View.GONE);
				InnerWebView.getFloatBarView(webView).setVisibility(View.GONE);
				InnerWebView.getToolbarView(webView).setVisibility(View.VISIBLE);
			};
			InnerWebView.setDragging(webView, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// The delta is measured from the last recorded Y, which each applied move resets.
			int deltaY = (int)(ev.getRawY()) - InnerWebView.getTouchStartY(webView);
			
			int oldLeft = InnerWebView.getFloatBackView(webView).getLeft();
			int traceLeft = v.getLeft();
			int traceTop = v.getTop() + deltaY;
			int oldRight = InnerWebView.getFloatBackView(webView).getRight();
			int traceRight = v.getRight();
			int traceBottom = deltaY + v.getBottom();
			
			// Only move once the drag exceeds a small threshold
			if (InnerWebView.isDragging(webView) && (Math.abs(traceTop - v.getTop()) > 5 || Math.abs(traceBottom - v.getBottom()) > 5)) {
				// Example: top 100, height 60, deltaY -130 gives top -30, clamped to 0 with bottom
				// 60.
				if (traceTop < 0) {
					traceBottom = v.getHeight() + 0;
					traceTop = 0;
				};
				
				if (traceBottom > InnerWebView.getMaxBottom(webView)) {
					traceBottom = InnerWebView.getMaxBottom(webView);
					traceTop = traceBottom - v.getHeight();
				};
				
				v.layout(traceLeft, traceTop, traceRight, traceBottom);
				
				// The back view keeps its own left and right and takes the new top and bottom.
				InnerWebView.getFloatBackView(webView).layout(oldLeft, traceTop, oldRight, traceBottom);
				
				InnerWebView.setTouchStartY(webView, (int)(ev.getRawY()));
				InnerWebView.setMoved(webView, true);
			};
			break;
		default:
			break;
		};
		return false;
	}
}
