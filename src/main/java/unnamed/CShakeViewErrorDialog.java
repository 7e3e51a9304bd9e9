/*
 * Shows a load-error alert for a CShakeView, using the view's activity as context, with a close
 * button handled by CShakeViewDialogCloseListener. Any exception from building or showing the
 * dialog is printed and swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.view.CShakeView;

public final class CShakeViewErrorDialog implements Runnable {
	private CShakeView view;

	public CShakeViewErrorDialog(CShakeView shakeView) {
		this.view = shakeView;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view))
					.setIcon(norrinix.client1729098.R.drawable.icon32x32)
					.setTitle(norrinix.client1729098.R.string.prompt)
					.setMessage(norrinix.client1729098.R.string.messagestring8)
					.setNegativeButton(norrinix.client1729098.R.string.close,
							new CShakeViewDialogCloseListener(this)).show();
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
