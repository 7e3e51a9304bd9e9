package unnamed;

import norrinix.client1729098.view.InnerWebView;

public final class WebViewReloadCallback implements ActionCallback
{
	private InnerWebView view;
	public WebViewReloadCallback(InnerWebView view)
	{
		this.view = view;
	}
	@Override
	public final void resume() {
		// On resume only the activity title is refreshed, from the stored page title.
		InnerWebView.getActivity(view).showListHeader(InnerWebView.getPageTitle(view), null);
	}
}
