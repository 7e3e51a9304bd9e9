/*
 * Back button handler for the HTML activity. While the web view has history, it steps back one
 * page. When no back entry is left, it asks whether to exit, and BackExitListener and
 * BackCancelListener handle the two answers.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import norrinix.client1729098.HtmlModeActivity;
import norrinix.client1729098.R;

public final class BackClickListener implements View.OnClickListener {

	public BackClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/**
	 * The dialog listeners read this field to set the activity's result.
	 */
	final HtmlModeActivity activity;

	public final void onClick(View view) {
		if (this.activity.webView.canGoBack()) {
			this.activity.webView.goBack();
		} else {
			new AlertDialog.Builder(this.activity)
					.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure,new BackExitListener(this))
					.setNegativeButton(R.string.cancel,new BackCancelListener(this)).show();
		}
	}
}
