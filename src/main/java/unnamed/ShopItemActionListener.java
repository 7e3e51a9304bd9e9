/*
 * Opens a CategoryNode from a FeedListAdapter row. It launches, with the adapter's context, the
 * first action flagged isDefault, or the first action if none is. It does nothing for a null or
 * empty action list.
 */
package unnamed;

import android.view.View;

final class ShopItemActionListener implements View.OnClickListener {
	private CategoryNode item;
	private FeedListAdapter owner;
	
	ShopItemActionListener(FeedListAdapter owner, CategoryNode item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View view) {
		if (item.actions != null
				&& item.actions.size() > 0) {
			
			ActionItem action = (ActionItem) item.actions.get(0);
			
			// The loop stops at the first flagged action; without one, index 0 stays chosen.
			for (int i = 0; i < item.actions.size(); i++) {
				if (((ActionItem) item.actions.get(i)).isDefault) {
					action = (ActionItem) item.actions.get(i);
					break;
				}
			}
			
			if (null != action) {
				ActionLauncher.launch(owner.context, action, null);
			}
			
		}
	}
}
