/*
 * Refreshes the time label and seek bar from the player's position while it plays and does nothing
 * otherwise. The position is scaled to the seek bar range: at 30000 ms of 120000 ms with a max of
 * 100, progress becomes 25.
 */
package unnamed;

import norrinix.client1729098.MediaPlayerActivity;

final class ProgressUpdateRunnable
    implements Runnable
{

    ProgressUpdateRunnable(ProgressTimerTask progresstimertask)
    {
        owner = progresstimertask;
    }

    public final void run()
    {
        if(MediaPlayerActivity.getPlayer(owner.owner.activity).isPlaying())
        {
            float position = MediaPlayerActivity.getPlayer(owner.owner.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(owner.owner.activity).getDuration();
            MediaPlayerActivity.getTimeText(owner.owner.activity).setText((new StringBuilder()).append(MediaPlayerActivity.formatTime((int)position)).append(" / ").append(MediaPlayerActivity.formatTime(duration)).toString());
            MediaPlayerActivity.getSeekBar(owner.owner.activity).setProgress((int)((position / (float)duration) * (float)MediaPlayerActivity.getSeekBar(owner.owner.activity).getMax()));
        }
    }

    private ProgressTimerTask owner;
}
