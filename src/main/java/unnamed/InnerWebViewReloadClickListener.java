/*
 * Reload button handler: each click reloads the current page of the InnerWebView's WebView.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.InnerWebView;

public final class InnerWebViewReloadClickListener implements View.OnClickListener {
	private InnerWebView view;

	public InnerWebViewReloadClickListener(InnerWebView innerWebView) {
		this.view = innerWebView;
	}

	@Override
	public final void onClick(View clickedView) {
		InnerWebView.getWebView(this.view).reload();
	}
}
