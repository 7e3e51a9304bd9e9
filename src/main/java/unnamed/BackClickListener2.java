/*
 * Handles the inner browser's back button: it steps the WebView back one page when it can,
 * otherwise it finishes the activity, and after a step back it refreshes the forward icon.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.R;
import norrinix.client1729098.view.InnerWebView;

/**内部浏览器返回按钮的点击事件监听**/
public final class BackClickListener2 implements View.OnClickListener
{
	private InnerWebView view;
	public BackClickListener2(InnerWebView view) {
		this.view = view;
	}
	/**返回按钮点击事件**/
	@Override
	public final void onClick(View v) 
	{
		if(InnerWebView.getWebView(view).canGoBack())
		{
			InnerWebView.getWebView(view).goBack();
			// The history stack is only read here, never popped; the icon is locked only when the
			// stack holds at most one entry and the WebView has no forward page.
			if(InnerWebView.getHistoryStack(view).size() <= 1 && 
					!InnerWebView.getWebView(view).canGoForward())
			{
				//不能前进时显示锁定的前进图标
				InnerWebView.getForwardButton(view).setImageResource(
						R.drawable.button_icon_browserforward_lock);
			}
			else
				InnerWebView.getForwardButton(view).setImageResource(
						R.drawable.button_icon_browserforward);
		}else
			InnerWebView.getActivity(view).finish();
	}
}
