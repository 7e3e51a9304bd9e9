package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.main;

/**
 * Returns to the main screen after closing the menu.
 */
final class HomeClickListener2 implements View.OnClickListener {
	private MenuBarAdapter2 adapter;
	
	HomeClickListener2(MenuBarAdapter2 menuAdapter) {
		adapter = menuAdapter;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.menuBar.hide();
		Intent intent = new Intent(adapter.activity, main.class);
		// An existing main screen is reused and the screens above it are closed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
