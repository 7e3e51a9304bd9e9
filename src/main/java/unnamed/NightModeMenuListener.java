/*
 * Toggles the NightMode flag in the htmlshow preferences and reloads the content on a background
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;
	public NightModeMenuListener(ContentShowView view) {
		this.view = view;
	}
	//夜间模式点击事件
	@Override
	public final boolean onMenuItemClick(MenuItem item) 
	{
		SharedPreferences prefs = 
				  ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// A missing flag counts as false, so the first click turns night mode on; commit writes
		// synchronously.
		boolean nightmode = prefs.getBoolean("NightMode", false);
		editor.putBoolean("NightMode",!nightmode);
		editor.commit();
		// The title names the mode the next click switches to: after night mode is turned on, it
		// shows the day mode string.
		item.setTitle(!nightmode ? ContentShowView.getActivity(view).getString(R.string.daymode) : 
			ContentShowView.getActivity(view).getString(R.string.nightmode));
		// Load mode 1 is set before loadRunnable starts on a new thread.
		ContentShowView.setLoadMode(view, 1);
		new Thread(view.loadRunnable).start();
		return false;
	}
}
