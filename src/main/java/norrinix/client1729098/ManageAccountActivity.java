/*
 * Shows a ManageAccountView in place of the base activity's content and hides the base menu button
 * on this screen.
 */
package norrinix.client1729098;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * Account management menu: change user name, change password, switch account, user info.
 */
public class ManageAccountActivity extends BaseActivity {
	public ListView optionListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.vs_main.removeAllViews();
		// The base menu button is hidden here only, before the account view is added.
		this.menuButton.setVisibility(View.GONE);
		this.vs_main.addView(new ManageAccountView(this, this));
	}
}
