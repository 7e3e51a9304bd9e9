/*
 * Drags the touched view and the float bar vertically together, and treats a release without
 * dragging as a back press. Down stores the raw Y as an anchor; each move shifts both views by the
 * change since that anchor, clamped between 0 and the max bottom; up goes back in the history or
 * finishes the activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.view.ContentShowView;

public final class ContentDragTouchListener implements View.OnTouchListener
{
	private ContentShowView view;
	public ContentDragTouchListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) 
	{	
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
				
			ContentShowView.setLastY(view, (int) event.getRawY());
			ContentShowView.setTouching(view, true);
			ContentShowView.setDragged(view, false);
			break;
		case MotionEvent.ACTION_UP:
			if(!ContentShowView.isDragged(view)){
				//如果未发生拖动则处理用户的点击
				int historySize = ContentShowView.getHistory(view).size();
				if(historySize > 1)
					view.goBack();
				else
					ContentShowView.getActivity(view).finish();
			}
			ContentShowView.setTouching(view, false);
			break;
		case MotionEvent.ACTION_MOVE:
				// The anchor moves only when a step is applied, so small moves add up: with lastY
				// 200, moves to 203 and then 206 give dy 3 (ignored) and then dy 6 (applied).
				int dy = (int)event.getRawY() - ContentShowView.getLastY(view);
				int l1 = v.getLeft();
				int l2 = ContentShowView.getFloatBarView(view).getLeft();
				int top = v.getTop() + dy;
				int r1 = v.getRight();
				int r2 = ContentShowView.getFloatBarView(view).getRight();
				int bottom = v.getBottom() + dy;
				if(ContentShowView.isTouching(view) && ( Math.abs(top - v.getTop()) > 5 || 
						Math.abs(bottom - v.getBottom()) > 5 ))
				{     
					// Clamping keeps the height fixed: a top of -10 with height 80 becomes top 0,
					// bottom 80.
					if(top < 0){
						top = 0;
						bottom = top + v.getHeight();
					}
					if(bottom > ContentShowView.getMaxBottom(view)){
						bottom = ContentShowView.getMaxBottom(view);
						top = bottom - v.getHeight();
					}
					v.layout(l1, top, r1, bottom);
					ContentShowView.getFloatBarView(view).layout(l2, top, r2, bottom);
					ContentShowView.setLastY(view, (int) event.getRawY());
					ContentShowView.setDragged(view, true);
				}
				
				break;
		}
		// Returns false so the touched view's own touch handling also runs.
		return false;
	}
}
