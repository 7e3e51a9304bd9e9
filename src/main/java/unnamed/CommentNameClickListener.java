/*
 * Opens the author's action for one comment or forward row when its name is tapped, through
 * ActionLauncher with no extra argument.
 */
package unnamed;

import android.view.View;

final class CommentNameClickListener implements View.OnClickListener
{
	private CommentListAdapter adapter;

	private ListItem comment;

	CommentNameClickListener(CommentListAdapter adapter, ListItem comment)
	{
		this.adapter = adapter;
		this.comment = comment;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(adapter.activity, comment.author.actionItem, null);
	}
}
