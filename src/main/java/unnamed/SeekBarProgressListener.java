/*
 * Seeks the player when the user drags the seek bar; changes made by code, such as progress
 * updates, are skipped through the fromUser flag. Position maps to time in proportion: progress 50
 * of max 100 on a 120000 ms video seeks to 60000 ms.
 */
package unnamed;

import android.widget.SeekBar;

import norrinix.client1729098.MediaPlayerActivity;

public final class SeekBarProgressListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    public SeekBarProgressListener(MediaPlayerActivity playerActivity)
    {
        activity = playerActivity;
    }

    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        if(fromUser)
        {
            MediaPlayerActivity.getPlayer(activity).seekTo((int)((double)progress * 1.0D / (double)seekbar.getMax() * (double)MediaPlayerActivity.getPlayer(activity).getDuration()));
            // Sets the same progress value again after seeking.
            seekbar.setProgress(progress);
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
