/*
 * List adapter for a menu bar's entries. Each ActionItem becomes a row with an icon and a label,
 * and rows are reused through a MenuItemHolder tag. Four fixed menu ids get built-in icons, labels
 * and their own click listeners, which use the adapter's menu bar, activity and image URL. Other
 * items get an icon chosen from their action code and title words, or a remote icon, plus a
 * listener that launches the item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.BaseMenuBar;

public final class MenuBarAdapter2 extends BaseAdapter {
	final BaseMenuBar menuBar;
	BaseActivity activity;
	private ArrayList items;
	/**
	 * Image address given to DownloadImageClickListener for menu id 105.
	 */
	String imageUrl;
	private LayoutInflater inflater;
	
	public MenuBarAdapter2(BaseMenuBar bar, BaseActivity activity, ArrayList items, String imageUrl) {
		this.menuBar = bar;
		this.activity = activity;
		this.items = items;
		this.imageUrl = imageUrl;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ActionItem item = (ActionItem) this.items.get(position);
		// A null entry returns convertView unchanged, which may itself be null.
		if (item == null)
			return view;
		
		MenuItemHolder holder;
		// A new row is inflated when there is no recycled view or its tag is not a MenuItemHolder,
		// so views from other layouts are not reused.
		if ((view == null) || (view.getTag() == null) || (!(view.getTag() instanceof MenuItemHolder))) {
			holder = new MenuItemHolder(this);
			view = this.inflater.inflate(R.layout.menubar_item, null);
			holder.icon = ((ImageView) view.findViewById(R.id.icon));
			holder.name = ((TextView) view.findViewById(R.id.name));
			view.setTag(holder);
		} else {
			holder = (MenuItemHolder) view.getTag();
		}
		// Ids 100, 101, 102 and 105 ignore the item's own title and icon URL and use fixed
		// resources instead.
		switch(item.menuId) {
		case 100:
			holder.icon.setBackgroundResource(R.drawable.button_icon_home);
			holder.name.setText(this.menuBar.getResources().getString(R.string.backhome));
			view.setOnClickListener(new HomeClickListener2(this));
			break;
		case 101:
			holder.icon.setBackgroundResource(R.drawable.button_icon_option);
			holder.name.setText(this.menuBar.getResources().getString(R.string.option));
			view.setOnClickListener(new OptionClickListener(this));
			break;
		case 102:
			holder.icon.setBackgroundResource(R.drawable.button_icon_refresh);
			holder.name.setText(this.menuBar.getResources().getString(R.string.refresh));
			view.setOnClickListener(new RefreshClickListener(this));
			break;
		case 105:
			holder.icon.setBackgroundResource(R.drawable.button_icon_save);
			holder.name.setText(this.menuBar.getResources().getString(R.string.downloadimage));
			view.setOnClickListener(new DownloadImageClickListener(this));
			break;
		default:
			
			// Pick a built-in icon from the action code and the words in the title
			int iconId = 0;
			// The tests run in order and the first match wins; e.g. an action-500 title containing
			// both the share2wb and share strings gets button_icon_twitter.
			try {
				Context context = this.activity;
				int type = item.type;
				int action = item.actionId;
				String title = item.title;
				if (action == 401) {
					iconId = R.drawable.button_icon_dz;
				} else if (type == 5 && action == 1 && title.indexOf(context.getString(R.string.annex)) != -1) {
					iconId = R.drawable.button_icon_attach;
				} else if (action == 500 && title.indexOf(context.getString(R.string.share2wb)) != -1) {
					iconId = R.drawable.button_icon_twitter;
				} else if (action == 500 && title.indexOf(context.getString(R.string.share)) != -1) {
					iconId = R.drawable.button_icon_fenxiang;
				} else if (action == 800) {
					iconId = R.drawable.button_icon_fav;
				} else if (action == 500 && title.indexOf(context.getString(R.string.reply2all)) != -1) {
					iconId = R.drawable.button_icon_replyall;
				} else if (action == 500 && title.indexOf(context.getString(R.string.reply)) != -1) {
					iconId = R.drawable.button_icon_reply;
				} else if (action == 500 && title.indexOf(context.getString(R.string.forwarding)) != -1) {
					iconId = R.drawable.button_icon_fw;
				} else if (title.indexOf(context.getString(R.string.buy)) == -1
						&& title.indexOf(context.getString(R.string.offered)) == -1) {
					if (title.indexOf(context.getString(R.string.evaluate)) != -1) {
						iconId = R.drawable.button_icon_pingjia;
					} else if (title.indexOf(context.getString(R.string.wang)) != -1) {
						iconId = R.drawable.button_icon_wangwang;
					} else if (title.indexOf(context.getString(R.string.shop)) != -1) {
						iconId = R.drawable.button_icon_view;
					} else if (action == 500) {
						iconId = R.drawable.button_icon_write;
					} else {
						iconId = 0;
					}
				} else {
					iconId = R.drawable.button_icon_buy;
				}
			} catch (Exception e) {	}
			// With no built-in icon, a non-empty iconUrl is loaded asynchronously into the row's
			// icon.
			if (iconId != 0) {
				holder.icon.setBackgroundResource(iconId);
			} else if (!item.iconUrl.equals("")) {	
				// The URL is rewritten on the item itself; e.g. ".../a_32x32.png" becomes
				// ".../a_64x64.png", and later binds leave it unchanged.
				item.iconUrl = item.iconUrl.replace("32x32", "64x64");
				BaseMenuBar.getAsyncHelper(this.menuBar).loadImage(this.activity, item.iconUrl, holder.icon, null, 0, 0, null, 0);
			}
			
			// An empty title, like an icon that is not set, leaves whatever a recycled row already
			// shows.
			if (!item.title.equals("")) {
				holder.name.setText(item.title);
			}
			// Each bind sets a new listener, replacing the one left from the row's previous item.
			view.setOnClickListener(new MenuItemClickListener(this, item));
			break;
		}
		return view;
	}
}
