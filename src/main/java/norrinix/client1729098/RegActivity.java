/*
 * Replaces the main container's content with a RegView bound to this activity.
 */
package norrinix.client1729098;

import android.os.Bundle;

import unnamed.RegView;

public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.vs_main.removeAllViews();
		this.vs_main.addView(new RegView(this, this));
	}
}
