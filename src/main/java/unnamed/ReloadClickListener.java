/*
 * Click handler that reloads the current page in the activity's web view.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.HtmlModeActivity;

public final class ReloadClickListener implements View.OnClickListener
{
	public ReloadClickListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	private HtmlModeActivity activity;

	public final void onClick(View view)
	{
		this.activity.webView.reload();
	}
}
