/*
 * Its only constructor takes an InnerWebView and runs no statements.
 */
package unnamed;

import norrinix.client1729098.view.InnerWebView;

public final class InnerWebViewInit {
	public InnerWebViewInit(InnerWebView webView) {
	}
}
