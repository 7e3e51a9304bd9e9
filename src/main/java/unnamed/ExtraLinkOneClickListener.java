/*
 * Launches the payload's first extra link when its view is tapped. It is attached only when that
 * link is non-null.
 */
package unnamed;

import android.view.View;

final class ExtraLinkOneClickListener implements View.OnClickListener
{
	private WeiboDetailUpdater outer;

	ExtraLinkOneClickListener(WeiboDetailUpdater outer)
	{
		this.outer = outer;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(outer.activity, outer.payload.extraLinkOne, null);
	}
}
