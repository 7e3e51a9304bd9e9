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

	public ShareAdapter(ShareActivity paramShareActivity, Context paramContext, List paramList) {
		this.activity = paramShareActivity;
		this.inflater = LayoutInflater.from(paramContext);
		this.items = paramList;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		ShareItemHolder holder;
		if (paramView == null) {
			paramView = this.inflater.inflate(R.layout.menubar_item, null);
			holder = new ShareItemHolder(this.activity);
			holder.icon = (ImageView) paramView.findViewById(R.id.icon);
			holder.name = (TextView) paramView.findViewById(R.id.name);
			paramView.setTag(holder);
		} else {
			holder = (ShareItemHolder) paramView.getTag();
		}
		ShareItem item = (ShareItem) this.items.get(paramInt);
		holder.icon.setImageResource(item.icon.intValue());
		holder.name.setText(item.name);
		return paramView;
	}
}
