package unnamed;

import android.view.View;

import norrinix.client1729098.view.ContentShowView;

/**
 * Forwards clicks on the content to the view's own click handling.
 */
public final class ContentClickListener implements View.OnClickListener
{
	private ContentShowView view;
	public ContentClickListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		view.handleContentClick();
	}
}
