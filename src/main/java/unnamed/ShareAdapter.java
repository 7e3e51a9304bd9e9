/*
 * Adapts a raw list of ShareItem objects to a grid, one menubar_item cell per entry. getView
 * reuses recycled cells through the ShareItemHolder kept as each view's tag, so each cell looks up
 * its views only once. Item ids are simply positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import norrinix.client1729098.R;
import norrinix.client1729098.ShareActivity;

/**
 * The cells of ShareActivity's grid: each share target's icon above its label.
 */
public final class ShareAdapter extends BaseAdapter {
	private ShareActivity activity;
	private LayoutInflater inflater;
	private List items;

	public ShareAdapter(ShareActivity activity, Context context, List items) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ShareItemHolder holder;
		if (convertView == null) {
			// Inflating with a null parent ignores the grid's layout parameters at this step; the
			// tag set below is what later reuse reads back.
			convertView = this.inflater.inflate(R.layout.menubar_item, null);
			holder = new ShareItemHolder(this.activity);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ShareItemHolder) convertView.getTag();
		}
		// The list is raw, so every entry must be a ShareItem with a non-null icon, or this cast
		// or intValue throws.
		ShareItem item = (ShareItem) this.items.get(position);
		holder.icon.setImageResource(item.icon.intValue());
		holder.name.setText(item.name);
		return convertView;
	}
}
