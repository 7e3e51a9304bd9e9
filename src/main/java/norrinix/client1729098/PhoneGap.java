/*
 * Hosts a Cordova web view that is configured by a WebModeInfo intent extra and loads the url
 * extra. onCreate applies fullscreen or titled window mode and the orientation before
 * super.init(), registers PhoneGapZhuiPlugin with the plugin manager, and then loads the page.
 * onResume reapplies fullscreen and, like onPause, starts or stops an NdAnalytics session when
 * AnalyticsType is "1". The back key steps through the web history and, once no history is left,
 * asks before exiting.
 */
package norrinix.client1729098;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.nd.analytics.NdAnalytics;

import org.apache.cordova.DroidGap;

import unnamed.ExitListener;
import unnamed.PayCancelListener;
import unnamed.WebModeInfo;

public class PhoneGap extends DroidGap {
	private WebModeInfo webModeInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.webModeInfo = (WebModeInfo) getIntent()
				.getSerializableExtra("WebModeInfo");
		// Android requires window features such as FEATURE_NO_TITLE to be requested before content
		// is set, so this block runs ahead of super.init(), which builds the web view.
		if (this.webModeInfo.fullScreen) {
			// The force flag is cleared so fullscreen can take effect.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.ready2load);
		}

		// landscape wins over portrait. When neither is set, the requested orientation is left
		// unchanged.
		if (this.webModeInfo.landscape)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else if (this.webModeInfo.portrait)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.init();
		// The service name is mapped to this package's plugin class so that page scripts can reach
		// it by that name.
		appView.pluginManager.addService("PhoneGapZhuiPlugin",
				"norrinix.client1729098.PhoneGapZhuiPlugin");
		super.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void onPause() {
		super.onPause();

		String analyticsType = getString(R.string.AnalyticsType);
		if (analyticsType.equals("1"))
			NdAnalytics.onStopSession(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any exception from the analytics or window calls is swallowed, so it does not propagate
		// out of onResume.
		try {

			String analyticsType = getString(R.string.AnalyticsType);
			if (analyticsType.equals("1")) {
				NdAnalytics.onStartSession(this);
			}
			if (this.webModeInfo.fullScreen) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			return;
		} catch (Exception e) {

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// When the web view has history, it goes back one page and the key is reported as handled.
		// Without history, a confirmation dialog opens and false is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (appView.canGoBack() == false) {
				// The ensure button is wired to ExitListener and the cancel button to
				// PayCancelListener, and each listener is given this activity.
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5)

						.setPositiveButton(R.string.ensure,
								new ExitListener(this))
						.setNegativeButton(R.string.cancel,
								new PayCancelListener(this)).show();

			} else {
				appView.goBack();
				result = true;
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
