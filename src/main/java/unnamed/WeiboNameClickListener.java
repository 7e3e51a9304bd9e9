/*
 * Opens the status author's action through ActionLauncher when the author's name is tapped.
 */
package unnamed;

import android.view.View;

final class WeiboNameClickListener implements View.OnClickListener
{
	private WeiboDetailUpdater outer;

	private ListItem status;

	WeiboNameClickListener(WeiboDetailUpdater outer, ListItem status)
	{
		this.outer = outer;
		this.status = status;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(outer.activity, status.author.actionItem, null);
	}
}
