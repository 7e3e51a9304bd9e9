/*
 * Opens the status author's action through ActionLauncher when the author's avatar is tapped.
 */
package unnamed;

import android.view.View;

final class WeiboAvatarClickListener implements View.OnClickListener
{
	private WeiboDetailUpdater outer;

	private ListItem status;

	WeiboAvatarClickListener(WeiboDetailUpdater outer, ListItem status)
	{
		this.outer = outer;
		this.status = status;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(outer.activity, status.author.actionItem, null);
	}
}
