/*
 * Posted after each finished page load to refresh the forward button icon and the activity's
 * header title on the UI handler.
 */
package unnamed;

import norrinix.client1729098.R;
import norrinix.client1729098.view.InnerWebView;

final class ForwardButtonUpdateRunnable implements Runnable
{
	private InnerWebViewClient client;
	ForwardButtonUpdateRunnable(InnerWebViewClient client)
	{
		this.client = client;
	}
	@Override
	public final void run() 
	{
		//根据能否前进更新前进按钮的图标
		if(InnerWebView.getHistoryStack(client.webView).size() <= 1 &&
			 !InnerWebView.getWebView(client.webView).canGoForward())
		{
			// Either condition failing, more than one entry or a forward page, shows the normal
			// icon.
			InnerWebView.getForwardButton(client.webView).setImageResource(
					R.drawable.button_icon_browserforward_lock);
		}else
			InnerWebView.getForwardButton(client.webView).setImageResource(
					R.drawable.button_icon_browserforward);
		InnerWebView.getActivity(client.webView).showListHeader(
				InnerWebView.getPageTitle(client.webView), null);
	}
}
