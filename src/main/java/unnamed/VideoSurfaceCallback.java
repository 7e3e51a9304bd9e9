/*
 * Connects the activity's media player to the video surface: when the surface is created, its
 * holder becomes the player's display.
 */
package unnamed;

import android.view.SurfaceHolder;

import norrinix.client1729098.MediaPlayerActivity;

/**
 * Shows the video on the player's surface once that surface exists.
 */
public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
	private MediaPlayerActivity activity;

	public VideoSurfaceCallback(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		MediaPlayerActivity.getPlayer(activity).setDisplay(holder);
	}

	/**
	 * Size changes and surface loss get no handling here, because both of these callbacks are
	 * empty.
	 */
	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
	}
}
