/*
 * Opens the retweet author's action through ActionLauncher when the retweet name is tapped.
 */
package unnamed;

import android.view.View;

final class RetweetNameClickListener implements View.OnClickListener
{
	private WeiboDetailUpdater outer;

	private ListItem status;

	RetweetNameClickListener(WeiboDetailUpdater outer, ListItem status)
	{
		this.outer = outer;
		this.status = status;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(outer.activity, status.author.actionItem, null);
	}
}
