package unnamed;

import android.media.MediaPlayer;

import java.util.concurrent.TimeUnit;

import norrinix.client1729098.MediaPlayerActivity;

public final class VideoPreparedListener
    implements android.media.MediaPlayer.OnPreparedListener
{

    public VideoPreparedListener(MediaPlayerActivity mediaplaneractivity)
    {
        activity = mediaplaneractivity;
    }

    public final void onPrepared(MediaPlayer mediaplayer)
    {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(8);
        MediaPlayerActivity.getTimeText(activity).setVisibility(0);
        MediaPlayerActivity.getTitleText(activity).setText("film");
        mediaplayer.start();
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }

    final MediaPlayerActivity activity;
}
