/*
 * Click handler for one file-list row, holding the position the row was bound with. Row zero opens
 * the parent of the path stored at position zero. A folder row opens that folder. A file row asks
 * for confirmation and passes the path to FileConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

import norrinix.client1729098.FileListActivity;
import norrinix.client1729098.R;

final class ItemClickListener implements View.OnClickListener {

	final FileListAdapter adapter;

	ItemClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private int position;

	public final void onClick(View view) {
		final int index = this.position;
		// The click is ignored if the item list has shrunk below this position since the row was
		// bound.
		if (FileListActivity.getItems(adapter.activity).size() <= this.position) return;
		if (this.position == 0) {
			final File current = new File((String) FileListActivity.getItems(adapter.activity).get(index));
			// For a path with no parent, getParent returns null, and the up row does nothing.
			if (current.getParent() != null) {
				FileListActivity.showDirectory(adapter.activity, current.getParent(), current.getParentFile().listFiles());
			}
		} else {
			final File selected = new File((String) FileListActivity.getItems(adapter.activity).get(index));
			if (selected.isDirectory()) {
				FileListActivity.showDirectory(adapter.activity, selected.getAbsolutePath(), selected.listFiles());
			} else {
				final String path = (String) FileListActivity.getItems(adapter.activity).get(index);

				new AlertDialog.Builder(view.getContext())
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring4)
						.setPositiveButton(R.string.ensure, new FileConfirmListener(this, path))
						.setNegativeButton(R.string.cancel, new FileCancelListener(this)).show();
			}
		}
	}

}
