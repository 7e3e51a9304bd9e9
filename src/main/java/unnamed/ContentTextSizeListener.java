/*
 * Menu action that opens a single-choice text size dialog with the stored size preselected. It
 * keeps the dialog on the view so the choice listener can dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ContentShowView;

public final class ContentTextSizeListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView view;
	
	public ContentTextSizeListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// Stores the style resource id, not a list index, and defaults to Small.
		int textSize = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
		
		// Any stored id other than Small or Medium preselects the third item, Large.
		int checkedItem;
		if (textSize == android.R.style.TextAppearance_Small) {
			checkedItem = 0;
		} else {
			if (textSize == android.R.style.TextAppearance_Medium) {
				checkedItem = 1;
			} else {
				checkedItem = 2;
			}
		};
		
		// The item order small, middle, big must match the indices 0, 1 and 2 that
		// ContentTextSizeChoiceListener maps back to styles.
		ContentShowView.setTextSizeDialog(view, new AlertDialog.Builder(ContentShowView.getActivity(view))
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.seltextsize)
		.setSingleChoiceItems(new CharSequence[] {ContentShowView.getActivity(view).getString(R.string.small),
				ContentShowView.getActivity(view).getString(R.string.middle),
				ContentShowView.getActivity(view).getString(R.string.big)}, checkedItem, new ContentTextSizeChoiceListener(this)).show());
		
		return false;
	}
}
