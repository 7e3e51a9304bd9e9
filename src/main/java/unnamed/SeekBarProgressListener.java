package unnamed;

import android.widget.SeekBar;

import norrinix.client1729098.MediaPlayerActivity;

public final class SeekBarProgressListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    public SeekBarProgressListener(MediaPlayerActivity mediaplaneractivity)
    {
        activity = mediaplaneractivity;
    }

    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        if(flag)
        {
            MediaPlayerActivity.getPlayer(activity).seekTo((int)((double)i * 1.0D / (double)seekbar.getMax() * (double)MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekbar.setProgress(i);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }

    private MediaPlayerActivity activity;
}
