/*
 * Back button handler for the HTML activity. It steps the web view back while history remains. At
 * the first page, it asks whether to exit, and HtmlBackExitListener and HtmlBackCancelListener
 * handle the confirm and cancel buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import norrinix.client1729098.HtmlModeActivity;
import norrinix.client1729098.R;

public final class HtmlBackClickListener implements View.OnClickListener
{
	public HtmlBackClickListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The two dialog listeners read this field through their owner reference.
	 */
	final HtmlModeActivity activity;

	public final void onClick(View view) {
		if (this.activity.webView.canGoBack()) {
			this.activity.webView.goBack();
		} else {
			new AlertDialog.Builder(this.activity)
					.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure,new HtmlBackExitListener(this))
					.setNegativeButton(R.string.cancel,new HtmlBackCancelListener(this)).show();
		}
	}
	
}
