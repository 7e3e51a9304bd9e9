/*
 * Flips the ShowImg setting in the htmlshow preferences between 1 and 0 and reloads the content.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ContentShowView;

/**图片显示菜单点击事件监听**/
public final class ShowImgMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;
	/**构造函数
	 * @param view ContentShowView实例
	 * **/
	public ShowImgMenuListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem item) 
	{
		SharedPreferences prefs = 
				  ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		int img = prefs.getInt("ShowImg", 1);
		// The default is 1; (img + 1) % 2 maps 1 to 0 and 0 to 1, and it maps any other stored
		// value back into that range, e.g. 2 becomes 1.
		img = (img + 1) % 2;
		SharedPreferences.Editor sprefsEdit = prefs.edit();
		sprefsEdit.putInt("ShowImg",img);
		sprefsEdit.commit();
		// The title shows showpic_on when images are now off (0) and showpic_off when they are on.
		item.setTitle(img == 0 ? ContentShowView.getActivity(view).getString(R.string.showpic_on) : 
			ContentShowView.getActivity(view).getString(R.string.showpic_off));
		// As in the night mode listener, load mode 1 is set before loadRunnable starts on a new
		// thread.
		ContentShowView.setLoadMode(view, 1);
		new Thread(view.loadRunnable).start();
		return false;
	}
}
