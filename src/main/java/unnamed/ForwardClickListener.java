/*
 * Forward button handler. It moves the activity's web view one page forward, and does nothing when
 * there is no forward entry.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.HtmlModeActivity;

public final class ForwardClickListener implements View.OnClickListener
{
	public ForwardClickListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	private HtmlModeActivity activity;

	public final void onClick(View view)
	{
		if (this.activity.webView.canGoForward()) {
			this.activity.webView.goForward();
		}
	}
}
