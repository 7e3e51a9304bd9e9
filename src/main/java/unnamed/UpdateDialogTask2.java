package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;

/**
 * Shows the update prompt. The link picks which pair of button labels appears.
 */
final class UpdateDialogTask2 implements Runnable {
	final StartupLoader owner;
	final String linkUrl;
	private String message;
	final String noticeId;
	final String checkDate;

	UpdateDialogTask2(StartupLoader loader, String linkUrl, String text, String noticeId, String checkDate) {
		owner = loader;
		this.linkUrl = linkUrl;
		message = text;
		this.noticeId = noticeId;
		this.checkDate = checkDate;
	}

	@Override
	public final void run() {
		String positiveText = owner.activity.getString(R.string.update);
		String negativeText = owner.activity.getString(R.string.later);
		// An empty link swaps in the "don't remind" and "remind later" labels. A null link throws
		// here.
		if (linkUrl.equals("")) {
			positiveText = owner.activity.getString(R.string.notremind);
			negativeText = owner.activity.getString(R.string.laterremind);
		}
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.notice)
				.setMessage(message).setPositiveButton(positiveText, new NotifyDialogClickListener(this))
				.setNegativeButton(negativeText, new UpdateCancelListener(this)).show();
	}
}
