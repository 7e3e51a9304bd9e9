/*
 * Replaces the main container's content with a UserInfoView bound to this activity.
 */
package norrinix.client1729098;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.vs_main.removeAllViews();
		this.vs_main.addView(new UserInfoView(this, this));
	}
}
