/*
 * Launches the payload's second extra link when its view is tapped. It is attached only when that
 * link is non-null.
 */
package unnamed;

import android.view.View;

final class ExtraLinkTwoClickListener implements View.OnClickListener
{
	private WeiboDetailUpdater outer;

	ExtraLinkTwoClickListener(WeiboDetailUpdater outer)
	{
		this.outer = outer;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(outer.activity, outer.payload.extraLinkTwo, null);
	}
}
