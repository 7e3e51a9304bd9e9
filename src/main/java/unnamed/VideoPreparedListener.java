/*
 * Runs once the player is prepared. It hides the loading view, shows the time label, sets the
 * title text and starts playback. It then schedules a ProgressTimerTask every second after a
 * one-second delay, passing this listener so the task can reach the activity.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import java.util.concurrent.TimeUnit;

import norrinix.client1729098.MediaPlayerActivity;

public final class VideoPreparedListener
    implements android.media.MediaPlayer.OnPreparedListener
{

    public VideoPreparedListener(MediaPlayerActivity playerActivity)
    {
        activity = playerActivity;
    }

    public final void onPrepared(MediaPlayer mediaplayer)
    {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(activity).setText("film");
        mediaplayer.start();
        // At a fixed rate, runs stay on one-second intervals counted from the first run instead of
        // drifting after a late one.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }

    final MediaPlayerActivity activity;
}
