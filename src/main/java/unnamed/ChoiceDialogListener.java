/*
 * Handles a tap in a choice dialog whose first rows match the loaded action items. A row index
 * below the item count launches that item, and the row just after them starts the view's load task
 * on a new thread while loading is unfinished.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import norrinix.client1729098.view.CommodityDetailPageView;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
	private CommodityDetailPageView view;
	private LoadResult choices;
	private Context context;
	private CharSequence[] items;
	public ChoiceDialogListener(CommodityDetailPageView view,
			LoadResult result, Context context, CharSequence[] items) {
		this.view = view;
		this.choices = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 5 loaded items, rows 0 to 4 launch items, row 5 loads more while
		// choices.finished is false, and any later row does nothing.
		if (which < choices.items.size()) {
			ActionLauncher.launch(context, choices.items.get(which), null);
		} else {
			if (which == choices.items.size() && !choices.finished) {
				// load more!
				new Thread(CommodityDetailPageView.getLoadTask(view)).start();
			} else {
				// nothing to do for the other items
			}
		}
	}
}
