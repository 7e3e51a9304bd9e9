/*
 * Posted by ContentWebViewClient after it starts a task load. It scrolls the web view back to the
 * top-left corner and shows a long toast with the loadingstring3 message.
 */
package unnamed;

import android.widget.Toast;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ContentShowView;

final class LoadSuccessTask implements Runnable {

	LoadSuccessTask(ContentWebViewClient client)
	{
		super();
		this.owner = client;
	}

	@Override
	public final void run()
	{
		ContentShowView.getWebView(owner.view).scrollTo(0, 0);
		Toast.makeText(ContentShowView.getActivity(owner.view), ContentShowView.getActivity(owner.view).getString(R.string.loadingstring3), 
				Toast.LENGTH_LONG).show();
	}

	private ContentWebViewClient owner;
}
