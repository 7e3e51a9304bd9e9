/*
 * Sends the registration to /passport/UserReg on a worker thread and acts on the parsed reply. The
 * name, phone and mail go URL-encoded in the query, and the password goes in the multipart body.
 * Success updates the shared login string and the login preferences before closing the form.
 * Failure or any exception returns to the UI thread as a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import norrinix.client1729098.RegActivity;

/**
 * Manual registration from the registration form, run on its own thread. On success the login is
 * stored as after a login and the form closes with RESULT_OK; otherwise the message is toasted.
 */
final class RegisterRunnable implements Runnable {
	private RegClickListener owner;
	private String name;
	private String password;
	private String phone;
	private String mail;

	RegisterRunnable(RegClickListener owner, String name, String password, String phone, String mail) {
		this.owner = owner;
		this.name = name;
		this.password = password;
		this.phone = phone;
		this.mail = mail;
	}

	@Override
	public final void run() {
		RegActivity activity = owner.owner.activity;
		try {
			// Each value is UTF-8 URL-encoded so characters such as & or spaces cannot break the
			// query; buildRequestParams' parameters are appended last.
			String url = ApiRequestParams.resolveApiUrl(activity, "") + "/passport/UserReg." + ApiRequestParams.format
					+ "?u=" + URLEncoder.encode(name, "UTF-8")
					+ "&phone=" + URLEncoder.encode(phone, "UTF-8") + "&mail=" + URLEncoder.encode(mail, "UTF-8")
					+ ApiRequestParams.buildRequestParams(activity);
			RegResult result = new RegResult(HttpJsonClient.postMultipart(activity, url, "p=" + URLEncoder.encode(password, "UTF-8"), new UploadFile[0]));
			if (result.status.success) {
				ApiRequestParams.loginInfo = result.loginString;
				// All three keys go through one editor and one commit, so they are written
				// together.
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", name);
				editor.putString("password", password);
				editor.commit();
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				activity.runOnUiThread(new RegisterToastRunnable(activity, result.status.message));
			}
		} catch (Exception ex) {
			activity.runOnUiThread(new RegisterToastRunnable(activity, ex.getMessage()));
		}
	}
}
