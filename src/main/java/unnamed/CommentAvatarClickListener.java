/*
 * Opens the author's action for one comment or forward row when its avatar is tapped, through
 * ActionLauncher with no extra argument.
 */
package unnamed;

import android.view.View;

final class CommentAvatarClickListener implements View.OnClickListener
{
	private CommentListAdapter adapter;

	private ListItem status;

	CommentAvatarClickListener(CommentListAdapter adapter, ListItem status)
	{
		this.adapter = adapter;
		this.status = status;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(adapter.activity, status.author.actionItem, null);
	}
}
