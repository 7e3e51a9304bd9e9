/*
 * Starts ShareActivity for the displayed status. It passes the page's action item, a title
 * formatted from the sharewho string with the author's name, and the picture URL, or an empty
 * string when there is no picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.R;
import norrinix.client1729098.ShareActivity;
import norrinix.client1729098.view.WeiboDetailPageView;

final class ShareClickListener4 implements View.OnClickListener
{
	private WeiboDetailUpdater outer;

	ShareClickListener4(WeiboDetailUpdater outer)
	{
		this.outer = outer;
	}

	public final void onClick(View view)
	{
		Intent shareIntent = new Intent(outer.activity, ShareActivity.class);

		shareIntent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(outer.pageView));
		shareIntent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(outer.pageView).getString(R.string.sharewho), outer.payload.status.author.name));
		shareIntent.putExtra("ImageURL", outer.payload.status.picture != null ? outer.payload.status.picture.url : "");

		// The description joins the text of every segment with no separator, so segments "ab" and
		// "cd" give "abcd".
		StringBuffer sb = new StringBuffer();

		// segments must be non-null here; an empty list gives an empty description.
		for (TextSegment segment : outer.payload.status.segments)
		{
			sb.append(segment.text);
		}

		shareIntent.putExtra("Description", sb.toString());

		WeiboDetailPageView.getActivity(outer.pageView).startActivity(shareIntent);
	}
}
