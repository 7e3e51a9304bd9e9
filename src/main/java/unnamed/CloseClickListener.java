package unnamed;

import android.view.View;

import norrinix.client1729098.MediaPlayerActivity;

public final class CloseClickListener
    implements android.view.View.OnClickListener
{

    public CloseClickListener(MediaPlayerActivity mediaplaneractivity)
    {
        activity = mediaplaneractivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }

    private MediaPlayerActivity activity;
}
