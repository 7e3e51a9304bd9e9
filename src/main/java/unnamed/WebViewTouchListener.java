/*
 * Touch listener on the inner WebView. It switches the layout to its floating bars and decides
 * whether the enclosing sliding layout vs_main may take the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.view.InnerWebView;

public final class WebViewTouchListener implements View.OnTouchListener
{
	private InnerWebView webView;
	private ActionItem actionItem;
	public WebViewTouchListener(InnerWebView view,
			ActionItem actionItem)
	{
		webView = view;
		this.actionItem = actionItem;
	}
	/**触摸事件回调
	 * @param v 被触摸的View对象 
	 * @param event 当前事件的内容**/
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Runs on every touch event, not only on down, unless the display mode is 1.
		if(actionItem.displayMode != 1){
			//隐藏工具栏并显示浮动视图
			InnerWebView.getToolbarView(webView).setVisibility(View.GONE);
			InnerWebView.getFloatBarView(webView).setVisibility(View.VISIBLE);
			InnerWebView.getFloatBackView(webView).setVisibility(View.VISIBLE);
		}
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			webView.downX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			webView.moveX = event.getX();
			// Only a rightward move from the page's left edge enables vs_main: with downX 100 and
			// moveX 140 at scrollX 0, the difference is -40, so vs_main is touchable; a leftward
			// move or a scrolled page disables it.
			if(v.getScrollX() == 0 && 
				  webView.downX - webView.moveX < 0)
			{
				/*页面位于最左端且向右滑动时才允许滑动布局响应触摸*/
				InnerWebView.getActivity(webView).vs_main.setTouchable(true);
				
			}else
				InnerWebView.getActivity(webView).vs_main.setTouchable(false);
			break;
		case MotionEvent.ACTION_UP:
			if(!v.hasFocus())
				v.requestFocus();
			if(!v.hasFocus())
				v.requestFocus();
			break;
		}
		// Returns false so the WebView keeps handling scrolling and clicks.
		return false;
	}
}
