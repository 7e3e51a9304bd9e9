/*
 * Web view client for main's html content. When a page finishes, it enables image loading, reveals
 * the main layout over the splash, marks content ready, syncs cookies and starts PageLoadTask for
 * that URL. Link clicks are parsed by AppLog.handleUrl into actions on main's channel list. Only
 * URLs marked for the web view load there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import norrinix.client1729098.R;
import norrinix.client1729098.main;

public final class WebPageClient extends WebViewClient {
	private main activity;
	
	public WebPageClient(main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppLog.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Any certificate error cancels that load.
		handler.cancel();
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		AppLog.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.splash).setVisibility(View.GONE);
		activity.findViewById(R.id.logoview).setVisibility(View.GONE);
		activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
        main.setContentReady(true);
        main.setLoading(activity, false);
        CookieSyncManager.getInstance().sync();
        new PageLoadTask(activity, url, 0).execute(new Object[0]);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		AppLog.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
		ParsedUrl parsed = AppLog.handleUrl(activity, url);
		if (parsed.type == ActionType.ACTION) {
			// actionValue is used as an index into the item list and checked against its size, so
			// with 3 items a value of "3" or more does nothing; a non-numeric value makes parseInt
			// throw.
			if (main.getZidItems(activity).items.size() > Integer.parseInt(parsed.actionValue)) {
				ActionItem item = (ActionItem) main.getZidItems(activity).items.get(Integer.parseInt(parsed.actionValue));
				ActionLauncher.launch(activity, item, null);
			}
		} else if (parsed.type == ActionType.ACTIONGROUP) {
			int id = Integer.parseInt(parsed.actionValue);
			boolean found = false;
			// The loop does not stop at a match, so every channel with that id is handled. Several
			// items open the first one with an InnerItem wrapping the group, a single item opens
			// plainly, and an empty group counts as found but opens nothing.
			for (int i = 0; i < main.getZidItems(activity).channels.size(); i++) {
				if (((ChannelGroup) main.getZidItems(activity).channels.get(i)).id == id) {
					if (((ChannelGroup) main.getZidItems(activity).channels.get(i)).items.size() > 1) {
						InnerItem inner = new InnerItem(true, (ChannelGroup) main.getZidItems(activity).channels.get(i), null);
						ActionLauncher.launch(activity, (ActionItem) ((ChannelGroup) main.getZidItems(activity).channels.get(i)).items.get(0), inner);
						found = true;
					}
					else {
						if (((ChannelGroup) main.getZidItems(activity).channels.get(i)).items.size() == 1) {
							ActionLauncher.launch(activity, (ActionItem) ((ChannelGroup) main.getZidItems(activity).channels.get(i)).items.get(0), null);
						}
						found = true;
					}
				}
			}
			// An unknown group id goes back to handleUrl as "actionitems:<id>", and that result is
			// not used.
			if (!found) {
				AppLog.handleUrl(activity, "actionitems:" + id);			
			}
		} else if (parsed.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		// True tells the web view the URL is handled, so it loads nothing itself for actions,
		// groups and URLs not marked for it.
		return true;
	}
}
