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
	public final void reload() {
		// Reload only refreshes the activity title from the stored page title.
		InnerWebView.getActivity(view).updateTitle(InnerWebView.getPageTitle(view), null);
	}
}
