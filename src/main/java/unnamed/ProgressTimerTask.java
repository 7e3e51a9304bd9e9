/*
 * Scheduled once a second by VideoPreparedListener; it only posts a ProgressUpdateRunnable to the
 * activity's handler, which applies the view updates.
 */
package unnamed;

import norrinix.client1729098.MediaPlayerActivity;

final class ProgressTimerTask
    implements Runnable
{

    ProgressTimerTask(VideoPreparedListener videopreparedlistener)
    {
        owner = videopreparedlistener;
    }

    public final void run()
    {
        MediaPlayerActivity.getHandler(owner.activity).post(new ProgressUpdateRunnable(this));
    }

    final VideoPreparedListener owner;
}
