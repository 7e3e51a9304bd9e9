/*
 * Shows a long toast made of the "wrong" string resource, a colon and the WebView's error
 * description. ContentWebViewClient posts it to the view's handler when a page fails to load.
 */
package unnamed;

import android.widget.Toast;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ContentShowView;

final class ErrorToastTask implements Runnable {

	ErrorToastTask(ContentWebViewClient client, String errorStr)
	{
		super();
		this.owner = client;
		this.errorStr = errorStr;
	}

	@Override
	public final void run()
	{
		Toast.makeText(ContentShowView.getActivity(owner.view), ContentShowView.getActivity(owner.view).getString(R.string.wrong) + ": " + errorStr, 
				Toast.LENGTH_LONG).show();
	}

	private ContentWebViewClient owner;
	private String errorStr;
}
