/*
 * Builds the options menu of a ContentShowView, then marks content as available only when the
 * view's HTML is not the empty string.
 */
package unnamed;

import android.view.Menu;

import norrinix.client1729098.view.ContentShowView;

public class ContentShowMenu
{
	public final ContentShowView view;
	
	public ContentShowMenu (ContentShowView view)
	{ this.view = view; }
	
	public void prepareMenu(Menu menu)
	{
		ContentShowView.buildMenu(this.view,menu);
		this.view.setContentAvailable(!ContentShowView.getHtml(this.view).equals(""));
   	 	return;
	}
}
