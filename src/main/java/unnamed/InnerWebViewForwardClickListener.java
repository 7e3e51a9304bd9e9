/*
 * Forward button handler: it moves the InnerWebView's WebView one step forward in its history, and
 * does nothing when there is no forward entry.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.InnerWebView;

public final class InnerWebViewForwardClickListener implements View.OnClickListener {
	private InnerWebView view;

	public InnerWebViewForwardClickListener(InnerWebView innerWebView) {
		this.view = innerWebView;
	}

	@Override
	public final void onClick(View clickedView) {
		if (InnerWebView.getWebView(this.view).canGoForward())
			InnerWebView.getWebView(this.view).goForward();
	}
}
