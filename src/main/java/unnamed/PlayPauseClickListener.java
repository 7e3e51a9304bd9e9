/*
 * Toggles playback. If the player is playing, this pauses it and shows the play icon; otherwise it
 * starts the player and shows the pause icon. The icon therefore shows the action the next tap
 * will perform.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.MediaPlayerActivity;
import norrinix.client1729098.R;

public final class PlayPauseClickListener
    implements android.view.View.OnClickListener
{

    public PlayPauseClickListener(MediaPlayerActivity mediaplaneractivity)
    {
        activity = mediaplaneractivity;
    }

    public final void onClick(View view)
    {
        // The player's own state decides the branch; no flag is kept here.
        if(MediaPlayerActivity.getPlayer(activity).isPlaying())
        {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_play);
            MediaPlayerActivity.getPlayer(activity).pause();
            return;
        } else
        {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_pause);
            MediaPlayerActivity.getPlayer(activity).start();
            return;
        }
    }

    private MediaPlayerActivity activity;
}
