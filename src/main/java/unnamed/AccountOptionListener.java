/*
 * Opens the scanner activity from the options list, starting it through the activity held by the
 * owning OptionAdapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

/**
 * "Scan" row of the options list: opens the barcode scanner.
 */
final class AccountOptionListener implements View.OnClickListener {
	private OptionAdapter owner;

	AccountOptionListener(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The adapter's activity serves both as the Intent's context and as the one that starts
		// the scanner.
		owner.activity.startActivity(new Intent(owner.activity, CaptureActivity.class));
	}
}
