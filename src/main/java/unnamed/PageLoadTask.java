/*
 * The context and flag given to the constructor are dropped; only the URL is kept for the log
 * line.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Started after every finished page load of the web views. It fetches nothing; it notes the
 * finished page in the debug log.
 */
public final class PageLoadTask extends AsyncTask<Object, Integer, Object> {
	private String url;

	public PageLoadTask(Context context, String url, int flag) {
		this.url = url;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Runs on AsyncTask's worker thread and returns null; nothing uses that result.
		AppLog.logDebug("PageLoadTask", "page finished: " + url);
		return null;
	}
}
