/*
 * Adapter for the payment choice list. It holds the activity's payItems list by reference, so rows
 * follow that list's current contents, and each row gets an icon, a title and a
 * PayItemClickListener bound to its position.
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

import norrinix.client1729098.PaylistActivity;
import norrinix.client1729098.R;

public final class PayListAdapter extends BaseAdapter {
	final PaylistActivity activity;
	Context context;
	ArrayList items;
	private LayoutInflater inflater;

	public PayListAdapter(PaylistActivity paylistActivity,
			Context context) {
		activity = paylistActivity;
		this.items = paylistActivity.payItems;
		this.context = context;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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

	public final View getView(final int position, View convertView,
			ViewGroup parent)
	{
		// A fresh row is inflated on every call; convertView is not reused.
		View view = this.inflater.inflate(R.layout.paylistitem, null);
		ImageView icon = (ImageView) view.findViewById(R.id.listicon);
		TextView name = (TextView) view.findViewById(R.id.name);
		// The icon is looked up by name from the type, e.g. type 2 resolves drawable paylogo_2 in
		// this package; getIdentifier returns 0 when no such drawable exists.
		icon.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayItem) this.items.get(position)).type, "drawable", activity.getPackageName()));
		name.setText(((PayItem) this.items.get(position)).title);
		view.setOnClickListener(new PayItemClickListener(this, position));
		return view;
	}
}
