/*
 * Replaces the base activity's content with a LoginFormView and keeps a Handler that the form can
 * reach through the static getHandler.
 */
package norrinix.client1729098;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginFormView;

/**
 * Login screen: user name and password, checked by the server; the login string it answers is
 * kept for later requests.
 */
public class LoginActivity extends BaseActivity {
	/**
	 * Created along with the activity on the main thread, so work posted to it from the form's
	 * background calls runs on the UI thread.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears the base layout's content first, so that only the login form is shown.
		this.vs_main.removeAllViews();
		this.vs_main.addView(new LoginFormView(this, this));
	}
}
