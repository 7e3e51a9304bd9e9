package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import norrinix.client1729098.view.ContentShowView;

public final class ContentItemClickListener implements DialogInterface.OnClickListener {
	private ContentShowView view;
	private LoadResult data;
	private Context context;
	private CharSequence[] sequences;
	
	public ContentItemClickListener(ContentShowView view, LoadResult data, Context context, CharSequence[] sequences) {
		this.view = view;
		this.data = data;
		this.context = context;
		this.sequences = sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below items.size() launch the item. With 3 items, index 3 reruns loadTask only
		// when finished is false; other indices do nothing.
		if (which < data.items.size()) {
			ActionLauncher.launch(context, data.items.get(which), null);
		} else {
			if (which == data.items.size() && !data.finished) {
				(new Thread(view.loadTask)).start();
			}
		}
	}
}
