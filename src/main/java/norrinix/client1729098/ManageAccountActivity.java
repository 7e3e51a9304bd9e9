package norrinix.client1729098;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * Account management menu: change user name, change password, switch account, user info.
 */
public class ManageAccountActivity extends BaseActivity {
	public ListView optionListView;

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.vs_main.removeAllViews();
		this.menuButton.setVisibility(8);
		this.vs_main.addView(new ManageAccountView(this, this));
	}
}
