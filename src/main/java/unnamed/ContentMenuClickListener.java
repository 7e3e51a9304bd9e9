/*
 * Toolbar click handler that opens the options menu of the content view's activity.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.ContentShowView;

/**
 * Menu button of the content page's toolbar: opens the options menu.
 */
public final class ContentMenuClickListener implements View.OnClickListener {
	private ContentShowView view;

	public ContentMenuClickListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ContentShowView.getActivity(view).openOptionsMenu();
	}
}
