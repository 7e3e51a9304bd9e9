/*
 * Inflates the same list module layout as ListLayout and exposes its MyListView, so callers can
 * attach an adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ModulePageLayout;
import norrinix.client1729098.component.MyListView;

public final class ListLayoutB extends LinearLayout {
	
	public MyListView listView;

	public ListLayoutB(ModulePageLayout container,Context context) {
		super(context);
		inflate(context, R.layout.module_list, this);
		listView=(MyListView)findViewById(R.id.modulelist_list);
	}

}
