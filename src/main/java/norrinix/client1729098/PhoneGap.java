package norrinix.client1729098;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.nd.analytics.NdAnalytics;

import org.apache.cordova.DroidGap;

import unnamed.ExitListener;
import unnamed.PayCancelListener;
import unnamed.WebModeInfo;

/**
 * Cordova screen whose window mode and orientation come from the WebModeInfo extra. That extra
 * must be present.
 */
public class PhoneGap extends DroidGap {
	private WebModeInfo webModeInfo;

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		WebModeInfo localWebModeInfo = (WebModeInfo) getIntent()
				.getSerializableExtra("WebModeInfo");
		this.webModeInfo = localWebModeInfo;
		if (this.webModeInfo.fullScreen) {
			// 2048 is FLAG_FORCE_NOT_FULLSCREEN, feature 1 is no title, and 1024 is
			// FLAG_FULLSCREEN. The force flag is cleared so fullscreen can take effect.
			getWindow().clearFlags(2048);
			requestWindowFeature(1);
			getWindow().setFlags(1024, 1024);
		} else {
			getWindow().setFlags(2048, 2048);
			setTitle(R.string.ready2load);
		}

		// Landscape wins if both are set. If neither is set, the default orientation is kept.
		if (this.webModeInfo.landscape)
			setRequestedOrientation(0);
		else if (this.webModeInfo.portrait)
			setRequestedOrientation(1);
		// init() creates appView, so it must run before a plugin is registered or a URL is loaded.
		super.init();
		appView.pluginManager.addService("PhoneGapZhuiPlugin",
				"norrinix.client1729098.PhoneGapZhuiPlugin");
		super.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void onPause() {
		super.onPause();

		String str1 = getString(R.string.AnalyticsType);
		if (str1.equals("1"))
			NdAnalytics.onStopSession(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any exception here, including from re-applying the window flags, is silently dropped.
		try {

			String str = getString(R.string.AnalyticsType);
			if (str.equals("1")) {
				NdAnalytics.onStartSession(this);
			}
			if (this.webModeInfo.fullScreen) {
				getWindow().clearFlags(2048);
				requestWindowFeature(1);
				getWindow().setFlags(1024, 1024);
			}
			return;
		} catch (Exception localException) {

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With no web history, Back asks before exiting and returns false. Otherwise it
			// navigates back and consumes the key.
			if (appView.canGoBack() == false) {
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
