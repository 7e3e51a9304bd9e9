/*
 * Shows a long toast made of the localized error label, a colon and the given message.
 * HtmlWebViewClient posts it when a page fails to load.
 */
package unnamed;

import android.widget.Toast;

import norrinix.client1729098.R;

final class ErrorToastRunnable implements Runnable
{
	private HtmlWebViewClient client;
	private String message;

	ErrorToastRunnable(HtmlWebViewClient client,String message)
	{
		this.client = client;
		this.message = message;
	}

	public final void run()
	{
		Toast.makeText(this.client.hostActivity, this.client.hostActivity.getString(R.string.wrong) + ": " + this.message,Toast.LENGTH_LONG).show();
	}
}
