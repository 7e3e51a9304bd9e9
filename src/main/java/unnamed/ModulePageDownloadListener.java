/*
 * Intercepts WebView downloads on a module page and asks for confirmation first. OK opens the URL
 * through ModulePageDownloadOkListener; cancel uses NoopDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
	final ModulePageView view;

	public ModulePageDownloadListener(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Of the callback arguments, only the url is passed on.
		new AlertDialog.Builder(ModulePageView.getActivity(view))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure,
						new ModulePageDownloadOkListener(this, url))
				.setNegativeButton(R.string.cancel,
						new NoopDialogListener(ModulePageView.getActivity(view))).show();
	}
}
