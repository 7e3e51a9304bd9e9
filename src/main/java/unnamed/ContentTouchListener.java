/*
 * Watches touches on a content view so it works with the activity's swipe container. Unless the
 * item's display mode is 1, each touch hides the toolbar and shows the floating bars. A move then
 * enables sliding only when the view is scrolled fully left and the finger has moved right.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	private ActionItem item;
	private ContentShowView view;
	public ContentTouchListener(ContentShowView view,
			ActionItem ai) {
		this.view = view;
		this.item = ai;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (item.displayMode != 1) {
			ContentShowView.getToolbarView(view).setVisibility(View.GONE);
			ContentShowView.getFloatBarView(view).setVisibility(View.VISIBLE);
			ContentShowView.getFloatBackView(view).setVisibility(View.VISIBLE);
		}
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				ContentShowView.setTouchStartX(view, event.getX());
				if (!v.hasFocus()) {
					v.requestFocus();
				}
				break;
			}
			case MotionEvent.ACTION_UP: {
				if (!v.hasFocus()) {
					v.requestFocus();
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				ContentShowView.setTouchX(view, event.getX());
				// Start minus current is negative only for a rightward drag: start 100 and now 140
				// gives -40, so sliding turns on when scroll X is 0.
				if (v.getScrollX() == 0
						&& ContentShowView.getTouchStartX(view)
						- ContentShowView.getTouchX(view) < 0) {
					// enable sliding now
					ContentShowView.getActivity(view).vs_main.setTouchable(true);
				} else {
					// disable sliding now
					ContentShowView.getActivity(view).vs_main.setTouchable(false);
				}
				break;
			}
		}

		// Returning false leaves the event unconsumed, so the view itself still scrolls and gets
		// clicks.
		return false;
	}
}
