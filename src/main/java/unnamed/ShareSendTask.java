/*
 * Builds a plain-text share from a message and a subject given to execute, and opens a chooser to
 * send it. fetchMessage only copies params[0] as the message and params[1] as the subject;
 * onPostExecute trims the subject to fit.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import norrinix.client1729098.R;

/**
 * 分享发斯类
 */
final class ShareSendTask extends AsyncTask<Object, Integer, String> {

	private ProgressDialog progressDialog = null;
	private Activity activity = null;
	private String subject = "";

	@Override
	protected final String doInBackground(Object... params) {
		return fetchMessage(params);
	}

	@Override
	protected final void onPostExecute(String result) {
		progressDialog.dismiss();
		// An empty message ends the task without sharing; fetchMessage leaves the message empty
		// when an argument is missing.
		if (result.equals(""))
			return;
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(
				Intent.EXTRA_SUBJECT,
				activity.getString(R.string.share2u)
						+ subject);

		// 注意查看短信实际约定的是70个字还是140个字
		int bodySize = 140
				- (activity.getString(R.string.messagestring1) + result)
						.length();
		String shortSubject = "";
		// bodySize is 140 minus the length of the prefix text plus the message. If those take 100
		// characters, bodySize is 40 and a 60-character subject is cut to its first 40. A negative
		// bodySize gives an empty subject.
		if (bodySize < subject.length()) {
			shortSubject = subject.substring(0, Math.max(bodySize, 0));
		} else {
			shortSubject = subject;
		}

		sendIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						shortSubject
								+ activity
										.getString(R.string.messagestring1)
								+ result);
		activity.startActivity(Intent.createChooser(sendIntent, activity
				.getString(R.string.sendmail)));
	}

	public ShareSendTask(Activity activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.activity
				.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	/**
	 * fetchMessage获取Share2U信息
	 * 
	 * @param params
	 * @return String
	 */
	private String fetchMessage(Object... params) {
		String result = "";
		try {
			subject = params[1].toString();
			result = params[0].toString();
		} catch (Exception e) {
		}
		return result;
	}
}
