/*
 * Opens a shop grid cell when the whole cell is tapped. It launches, with the adapter's activity,
 * the first action flagged isDefault, or the first action otherwise. A null or empty action list
 * does nothing.
 */
package unnamed;

import android.view.View;

final class ShopItemOpenListener implements View.OnClickListener {
	private CategoryNode item;
	private ShopGridAdapter owner;
	
	ShopItemOpenListener(ShopGridAdapter owner, CategoryNode item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View view) {
		if (item.actions != null
				&& item.actions.size() > 0) {
			
			ActionItem action = (ActionItem) item.actions.get(0);
			
			// The first flagged action wins; for example, with none flagged, the action at index 0
			// is launched.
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
