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
            float f = MediaPlayerActivity.getPlayer(owner.owner.activity).getCurrentPosition();
            int i = MediaPlayerActivity.getPlayer(owner.owner.activity).getDuration();
            MediaPlayerActivity.getTimeText(owner.owner.activity).setText((new StringBuilder()).append(MediaPlayerActivity.formatTime((int)f)).append(" / ").append(MediaPlayerActivity.formatTime(i)).toString());
            MediaPlayerActivity.getSeekBar(owner.owner.activity).setProgress((int)((f / (float)i) * (float)MediaPlayerActivity.getSeekBar(owner.owner.activity).getMax()));
        }
    }

    private ProgressTimerTask owner;
}
