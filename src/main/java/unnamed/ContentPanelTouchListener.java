/*
 * Drags the touched panel and the float back view up and down together. A tap without dragging
 * hides both floating views and shows the toolbar unless the action item's display mode is 1. It
 * shares the content view's lastY, touching and dragged fields with ContentDragTouchListener, and
 * it uses the same clamping to 0 and the max bottom.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.view.ContentShowView;

public final class ContentPanelTouchListener implements View.OnTouchListener
{
	private ContentShowView view;
	private ActionItem actionItem;
	public ContentPanelTouchListener(ContentShowView view,ActionItem actionItem) {
		this.view = view;
		this.actionItem = actionItem;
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
				if(actionItem.displayMode != 1){
					ContentShowView.getFloatBackView(view).setVisibility(View.GONE);
					ContentShowView.getFloatBarView(view).setVisibility(View.GONE);
					ContentShowView.getToolbarView(view).setVisibility(View.VISIBLE);
				}
			}
			ContentShowView.setTouching(view, false);
			break;
		case MotionEvent.ACTION_MOVE:
				int dy = (int)event.getRawY() - ContentShowView.getLastY(view);
				int l1 = ContentShowView.getFloatBackView(view).getLeft();
				int l2 = v.getLeft();
				int top = v.getTop() + dy;
				int r1 = ContentShowView.getFloatBackView(view).getRight();
				int r2 = v.getRight();
				int bottom = v.getBottom() + dy;
				// Both differences equal dy, so a step is applied only once the finger is more
				// than 5 pixels from the last anchor; each applied step resets the anchor and
				// marks the touch as a drag.
				if(ContentShowView.isTouching(view) && ( Math.abs(top - v.getTop()) > 5 || 
						Math.abs(bottom - v.getBottom()) > 5 ))
				{     
					if(top < 0){
						top = 0;
						bottom = top + v.getHeight();
					}
					if(bottom > ContentShowView.getMaxBottom(view)){
						bottom = ContentShowView.getMaxBottom(view);
						top = bottom - v.getHeight();
					}
					v.layout(l2, top, r2, bottom);
					ContentShowView.getFloatBackView(view).layout(l1, top, r1, bottom);
					ContentShowView.setLastY(view, (int) event.getRawY());
					ContentShowView.setDragged(view, true);
				}
				
				break;
		}
		return false;
	}
}
