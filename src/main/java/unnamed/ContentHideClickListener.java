/*
 * Click handler that passes each click straight to the content view's handleHideClick.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.ContentShowView;

public final class ContentHideClickListener implements View.OnClickListener
{
	private ContentShowView view;
	public ContentHideClickListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		view.handleHideClick();
	}
}
