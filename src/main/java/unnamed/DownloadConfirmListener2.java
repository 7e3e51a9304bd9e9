/*
 * Runs when the download prompt is confirmed. It hands the download URL to the system in an
 * ACTION_VIEW intent, started from the content view's activity, so whichever app handles that URL
 * opens it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import norrinix.client1729098.view.ContentShowView;

final class DownloadConfirmListener2 implements DialogInterface.OnClickListener
	{
		private DownloadStartListener3 owner;

		DownloadConfirmListener2(DownloadStartListener3 owner, String url) {
			this.owner = owner;
			this.url = url;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			ContentShowView.getActivity(owner.view).startActivity(intent);
		}
		private String url;
	}
