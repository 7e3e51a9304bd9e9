/*
 * WebViewClient for the inner browser. It reports load errors as toasts, cancels pages with SSL
 * errors, records visited URLs and routes clicked links through AppLog.handleUrl. After each
 * finished page it updates the title and icons through posts to the UI handler.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import norrinix.client1729098.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient
{
	/**内部视图类的实例**/
	final InnerWebView webView;
	public InnerWebViewClient(InnerWebView view) {
		this.webView = view;
	}
	@Override
	public final void onReceivedError(WebView view,int errorCode, 
			String description, String failingUrl)
	{
		InnerWebView.getUiHandler(webView).post(new ErrorToastRunnable2(this, description));
	}
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, 
			SslError error)
	{
		// Cancelling stops the load of any page whose SSL check fails.
		handler.cancel();
	}
	/**更新访问历史事件回调函数**/
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, 
			boolean isReload) 
	{
		// A URL is skipped only when it both contains Jump.aspx? and starts with the API base URL;
		// a Jump.aspx? link on another host is still pushed.
		if(url.indexOf("Jump.aspx?") < 0
				|| !url.startsWith(ApiRequestParams.resolveApiUrl(view.getContext(), "")))
		{
			/*跳转页面以外的URL记录到历史栈中*/
			InnerWebView.getHistoryStack(webView).push(new HistoryEntry(url, 
					false, true));
		}
	}
	/**页面加载完毕事件回调函数
	 * @param view 当前WebView对象
	 * @param url 当前访问的URL地址**/
	@Override
	public final void onPageFinished(WebView view, String url)
	{
		view.getSettings().setBlockNetworkImage(false);
		InnerWebView.setPageTitle(webView, view.getTitle());
		// A null title becomes an empty string before ForwardButtonUpdateRunnable reads it.
		if(InnerWebView.getPageTitle(webView) == null)
			InnerWebView.setPageTitle(webView, "");
		InnerWebView.getUiHandler(webView).post(new ForwardButtonUpdateRunnable(this));
		CookieSyncManager.getInstance().sync();
		new PageLoadTask(InnerWebView.getActivity(webView), url, 0).execute(new Object[0]);
		super.onPageFinished(view, url);		
	}
	/**URL激活事件回调函数**/
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		ParsedUrl pinfo = AppLog.handleUrl(InnerWebView.getActivity(webView), url);
		if(pinfo.loadInWebView){
			// A non-empty link URL is loaded in place of the clicked one; an empty one returns
			// false, so the WebView loads the clicked URL itself.
			if (!pinfo.linkUrl.equals("")) {
				view.loadUrl(pinfo.linkUrl);
				return true;
			}
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		if(pinfo.type == ActionType.ACTIONGROUP)
		{
			// parseInt throws NumberFormatException when actionValue is not a decimal integer.
			final int gpnumber = Integer.parseInt(pinfo.actionValue);
			AppLog.handleActionUrl(InnerWebView.getActivity(webView),
				  "actionitems:" + gpnumber);
			// Every URL that is not loaded in the WebView returns true, so the WebView never
			// navigates to it.
			return true;
		}else
			return true;
	}
}
