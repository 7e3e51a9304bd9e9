/*
 * An empty dialog callback: the button press closes the dialog and nothing else happens. The
 * PayTask argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The "cancel" button of the bank card plugin install prompt: the dialog dismisses with no other
 * effect.
 */
final class UnionPayCancelListener implements DialogInterface.OnClickListener {
	UnionPayCancelListener(PayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
