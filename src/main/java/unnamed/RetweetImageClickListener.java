/*
 * Opens ImageViewDialogActivity for the retweeted status's picture, passing its unsized URL as the
 * SourceID extra. WeiboDetailUpdater attaches it only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.ImageViewDialogActivity;

final class RetweetImageClickListener implements View.OnClickListener
{
	private WeiboDetailUpdater outer;

	private ListItem status;

	RetweetImageClickListener(WeiboDetailUpdater outer, ListItem status)
	{
		this.outer = outer;
		this.status = status;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(outer.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", status.picture.url);
		outer.activity.startActivity(intent);
	}
}
