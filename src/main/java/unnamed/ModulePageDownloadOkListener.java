/*
 * OK button of the module page download confirmation: it opens the stored URL with a view intent,
 * started by the activity of the view reached through the download listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import norrinix.client1729098.view.ModulePageView;

final class ModulePageDownloadOkListener implements DialogInterface.OnClickListener {
	private ModulePageDownloadListener listener;
	private String url;
	
	ModulePageDownloadOkListener(ModulePageDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		ModulePageView.getActivity(listener.view).startActivity(intent);
	}
}
