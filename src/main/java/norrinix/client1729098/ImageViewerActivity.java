/*
 * Shows one picture full screen in a zoomable WebView, with a bottom strip of action items that
 * can be shown or hidden. onCreate reads the "SourceID" extra into url, which the static getUrl
 * exposes to the helper listeners. It then fills the strip, wraps it in Controls so those
 * listeners can toggle or hide it, and finally loads the image URL built from that id and the
 * screen width.
 */
package norrinix.client1729098;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.ControlClickListener;
import unnamed.ControlTouchListener;
import unnamed.ErrorWebViewClient;
import unnamed.FinishClickListener2;
import unnamed.FocusTouchListener;
import unnamed.MenuBarAdapter;
import unnamed.ProgressChromeClient;

/**
 * Full-screen viewer of one picture (extra "SourceID"), zoomable, with a strip of Home and Save
 * image.
 */
public class ImageViewerActivity extends Activity {
    /**
     * Public so that the touch and click listeners wired below can toggle or hide the strip.
     */
    public Controls controls;
    private String url;

    public static String getUrl(ImageViewerActivity activity) {
        return activity.url;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The progress feature has to be requested before setContentView, because Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.imageviewer);
        this.url = getIntent().getStringExtra("SourceID");

        // Two action items whose only field set is type; the adapter builds the strip's cells from
        // this list.
        ArrayList items = new ArrayList();
        for (int type : new int[] { 100, 105 }) {
            ActionItem item = new ActionItem();
            item.type = type;
            items.add(item);
        }
        GridView strip = (GridView) findViewById(R.id.controls);
        strip.setAdapter(new MenuBarAdapter(this, this, items));
        // Wraps the same GridView the adapter fills, so toggling Controls shows or hides every
        // item at once.
        this.controls = new Controls(strip);
        findViewById(R.id.controlbutton).setOnClickListener(new ControlClickListener(this));
        findViewById(R.id.imageviewer).setOnTouchListener(new ControlTouchListener(this));
        findViewById(R.id.close).setOnClickListener(new FinishClickListener2(this));

        WebView webView = (WebView) findViewById(R.id.imagewebview);
        WebSettings settings = webView.getSettings();
        // Zoom, a wide viewport and overview mode together let the page open zoomed out to the
        // screen width and be pinch-zoomed from there.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ErrorWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setOnTouchListener(new FocusTouchListener(this));
        // The URL is built from the id and the screen width in pixels, so the requested picture
        // depends on the device's width.
        webView.loadUrl(AppLog.buildImageUrl(this, this.url, getResources().getDisplayMetrics().widthPixels));
    }

    /**
     * The strip of Home and Save image at the bottom, opened and closed by its button.
     */
    public static final class Controls {
        private final View view;

        Controls(View view) {
            this.view = view;
        }

        public void toggle() {
            // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE; VISIBLE becomes GONE, so
            // the strip also stops taking up layout space.
            this.view.setVisibility(this.view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        public void hide() {
            this.view.setVisibility(View.GONE);
        }
    }
}
