/*
 * Opens ShareActivity for the content page, passing the action item and the page title as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.ShareActivity;
import norrinix.client1729098.view.ContentShowView;

public final class ShareClickListener3 implements View.OnClickListener 
{
	private ContentShowView view;
	private ActionItem actionitem;
	private HtmlPageInfo info;
	public ShareClickListener3(ContentShowView view,
			ActionItem item,HtmlPageInfo pageInfo)
	{
		this.view = view;
		actionitem = item;
		info = pageInfo;
	}
	@Override
	public final void onClick(View v) 
	{
		Intent intent = new Intent(ContentShowView.getActivity(view), ShareActivity.class);
		// ShareActivity reads these back under the keys "ActionItem" and "Title"; the title comes
		// from the HtmlPageInfo given at construction.
		intent.putExtra("ActionItem", actionitem);
		intent.putExtra("Title", info.title);
		ContentShowView.getActivity(view).startActivity(intent);
	}
}
