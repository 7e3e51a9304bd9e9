package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import norrinix.client1729098.R;

final class AboutDialogListener implements View.OnClickListener {
	final OptionAdapter owner;

	AboutDialogListener(OptionAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		// A missing name gives an empty string, so the account line then ends right after its
		// colon.
		String userName = this.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE)
				.getString("username", "");
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.owner.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.about)
				.setMessage(
						this.owner.activity
								.getString(R.string.currentaccount)
								+ "："
								+ userName
								+ "\n"
								+ this.owner.activity
										.getString(R.string.currentversion)
								+ "："
								+ this.owner.activity
										.getString(R.string.softversionshow)
								+ "\n"
								+ this.owner.activity
										.getString(R.string.publishedtime)
								+ "："
								+ this.owner.activity
										.getString(R.string.softupdatetime)
								+ "\n"
								+ this.owner.activity
										.getString(R.string.websiteaddress)
								+ "："
								+ this.owner.activity
										.getString(R.string.WebSite)
								+ "\n"
								+ this.owner.activity
										.getString(R.string.developby)
								+ "："
								+ this.owner.activity
										.getString(R.string.DevelopName)
								+ "\n"
								+ this.owner.activity
										.getString(R.string.copyrightby)
								+ "："
								+ this.owner.activity
										.getString(R.string.CopyRight)).setNegativeButton(
						R.string.ensure, new AboutCloseListener(this));
		if (!this.owner.activity.hideAccount)
			builder.setPositiveButton(R.string.accountmanagement,
					new AccountManageListener(this));
		builder.show();
	}
}
