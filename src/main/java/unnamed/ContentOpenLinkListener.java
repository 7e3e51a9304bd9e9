/*
 * Menu action that opens the content view's current URL in whichever app handles a view intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import norrinix.client1729098.view.ContentShowView;

public final class ContentOpenLinkListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	
	public ContentOpenLinkListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem selectedItem) {
		if (ContentShowView.getCurrentUrl(view) != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(ContentShowView.getCurrentUrl(view)));
			ContentShowView.getActivity(view).startActivity(intent);
		};
		// Returning false leaves the click unconsumed, so normal menu item handling still runs; a
		// null URL does nothing.
		return false;
	}
}
