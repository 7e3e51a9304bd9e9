/*
 * Click handler that closes the media player screen by finishing its activity; it keeps no other
 * state.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.MediaPlayerActivity;

public final class CloseClickListener
    implements android.view.View.OnClickListener
{

    public CloseClickListener(MediaPlayerActivity mediaPlayerActivity)
    {
        activity = mediaPlayerActivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }

    private MediaPlayerActivity activity;
}
