/*
 * Opens a shop grid entry from its image. Through the adapter's activity it launches the first
 * action flagged isDefault, or the first action when none is flagged. Entries with a null or empty
 * action list do nothing.
 */
package unnamed;

import android.view.View;

final class ShopImageOpenListener implements View.OnClickListener {
	private CategoryNode item;
	private ShopGridAdapter owner;
	
	ShopImageOpenListener(ShopGridAdapter owner, CategoryNode item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View view) {
		if (item.actions != null
				&& item.actions.size() > 0) {
			
			ActionItem action = (ActionItem) item.actions.get(0);
			
			// The first flagged action wins; without one, index 0 stays chosen.
			for (int i = 0; i < item.actions.size(); i++) {
				if (((ActionItem) item.actions.get(i)).isDefault) {
					action = (ActionItem) item.actions.get(i);
					break;
				}
			}
			
			if (null != action) {
				ActionLauncher.launch(owner.activity, action, null);
			}
			
		}
	}
}
