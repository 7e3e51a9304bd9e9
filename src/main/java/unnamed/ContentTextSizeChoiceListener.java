/*
 * Applies the text size picked in the size dialog: stores its style resource id, re-renders the
 * saved HTML and closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import norrinix.client1729098.view.ContentShowView;

final class ContentTextSizeChoiceListener implements DialogInterface.OnClickListener {
	private ContentTextSizeListener listener;
	
	ContentTextSizeChoiceListener(ContentTextSizeListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int size;
		// Index 0 maps to Small, 1 to Medium, and any other index to Large.
		if (which == 0) {
			size = android.R.style.TextAppearance_Small;
		} else {
			if (which == 1) {
				size = android.R.style.TextAppearance_Medium;
			} else {
				size = android.R.style.TextAppearance_Large;
			}
		};
		
		SharedPreferences.Editor editor = ContentShowView.getActivity(listener.view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit();
		editor.putInt("txtSize", size);
		editor.commit();
		
		// Network images are blocked before the saved HTML is reloaded with empty base and history
		// URLs.
		ContentShowView.getWebView(listener.view).getSettings().setBlockNetworkImage(true);
		ContentShowView.getWebView(listener.view).loadDataWithBaseURL("", ContentShowView.getHtmlContent(listener.view), "text/html", "utf-8", "");
		listener.view.dismissTextSizeDialog();
	}
}
