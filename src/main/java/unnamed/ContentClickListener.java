package unnamed;

import android.view.View;

import norrinix.client1729098.view.ContentShowView;

/**
 * Goes forward in the page's WebView on a click of the forward button.
 */
public final class ContentClickListener implements View.OnClickListener
{
	private ContentShowView view;
	public ContentClickListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		view.goForward();
	}
}
