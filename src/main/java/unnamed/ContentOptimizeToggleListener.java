/*
 * Menu action that flips the "NoOptimize" flag in the "htmlshow" preferences, relabels the item
 * and reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ContentShowView;

public final class ContentOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	
	public ContentOptimizeToggleListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences shp = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = shp.edit();
		
		int noOptimize = shp.getInt("NoOptimize", 0);
		noOptimize++;
		// The flag alternates 0 → 1 → 0; any other stored value is reduced too, e.g. 3 becomes (3
		// + 1) % 2 = 0.
		noOptimize %= 2;
		editor.putInt("NoOptimize", noOptimize);
		// commit writes synchronously, so the new value is saved before the reload thread starts.
		editor.commit();
		String title;
		if (noOptimize == 0) {
			title = ContentShowView.getActivity(view).getString(R.string.optimizationmode_off);
		} else {
			title = ContentShowView.getActivity(view).getString(R.string.optimizationmode_on);
		}
		
		item.setTitle(title);
		
		// Load mode 1 is set before loadTask starts, so the task sees it.
		ContentShowView.setLoadMode(view, 1);
		
		(new Thread(view.loadTask)).start();
		return false;
	}
}
