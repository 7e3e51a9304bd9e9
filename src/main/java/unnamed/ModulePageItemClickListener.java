package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import norrinix.client1729098.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
	private ModulePageView view;
	private LoadResult data;
	private Context context;
	private CharSequence[] sequences;
	
	public ModulePageItemClickListener(ModulePageView view, LoadResult data, Context context, CharSequence[] sequences) {
		this.view = view;
		this.data = data;
		this.context = context;
		this.sequences = sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below items.size() launch the item's action. With 3 items, 0–2 launch and 3
		// reruns the load task when finished is false.
		if (which < data.items.size()) {
			ActionLauncher.launch(context, data.items.get(which), null);
		} else {
			// Any other index, or the extra index while finished is true, starts nothing.
			if (which == data.items.size() && !data.finished) {
				(new Thread(ModulePageView.getLoadTask(view))).start();
			}
		}
	}
}
