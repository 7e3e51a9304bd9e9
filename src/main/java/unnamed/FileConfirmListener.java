package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Confirms the file picked in the file list: returns it (as the result's data) and closes the
 * list.
 */
final class FileConfirmListener implements DialogInterface.OnClickListener {
	private ItemClickListener listener;
	private String path;

	FileConfirmListener(ItemClickListener listener, String path) {
		this.listener = listener;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The result must be set before finish so that the calling activity receives it in
		// onActivityResult.
		listener.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
		listener.adapter.activity.finish();
	}
}
