/*
 * Plays the video given by the Uri extra "url" with a MediaPlayer drawn on a SurfaceView. onCreate
 * finds the controls and attaches their listeners. It creates the player, registers the surface
 * callback and the prepared listener, then starts prepareAsync; playback begins through those
 * callbacks and not here. The handler, the single-thread scheduler and the views are shared with
 * the listener classes through static getters. onDestroy stops the scheduler before releasing the
 * player.
 */
package norrinix.client1729098;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.CloseClickListener;
import unnamed.PlayPauseClickListener;
import unnamed.SeekBarProgressListener;
import unnamed.VideoPreparedListener;
import unnamed.VideoSurfaceCallback;

/**
 * Video player of "video:" links (extra "url"): play/pause, seek bar, time, close.
 */
public class MediaPlayerActivity extends Activity {
    private MediaPlayer player;
    private ImageView playButton;
    /**
     * Bound to the main thread's looper, so updates posted from scheduler tasks reach the views
     * safely.
     */
    private Handler handler = new Handler();
    private TextView timeText;
    private SeekBar seekBar;
    private View loadingView;
    private TextView titleText;
    /**
     * One background thread for repeating tasks; it is shut down in onDestroy.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static ImageView getPlayButton(MediaPlayerActivity activity) {
        return activity.playButton;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    public static TextView getTimeText(MediaPlayerActivity activity) {
        return activity.timeText;
    }

    public static SeekBar getSeekBar(MediaPlayerActivity activity) {
        return activity.seekBar;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTitleText(MediaPlayerActivity activity) {
        return activity.titleText;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    /** "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        if (seconds >= 3600)
            return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.mediaplayer);
        this.playButton = (ImageView) findViewById(R.id.play);
        this.timeText = (TextView) findViewById(R.id.time);
        this.seekBar = (SeekBar) findViewById(R.id.seekbar);
        this.loadingView = findViewById(R.id.loading);
        this.titleText = (TextView) findViewById(R.id.title);
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
        this.playButton.setOnClickListener(new PlayPauseClickListener(this));
        this.seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));

        // The player must exist before the surface callback and prepared listener are attached,
        // since both use it through getPlayer.
        this.player = new MediaPlayer();
        ((SurfaceView) findViewById(R.id.surface)).getHolder().addCallback(new VideoSurfaceCallback(this));
        this.player.setOnPreparedListener(new VideoPreparedListener(this));
        try {
            this.player.setDataSource(this, (Uri) getIntent().getParcelableExtra("url"));
            // Returns at once; VideoPreparedListener runs when the stream is ready.
            this.player.prepareAsync();
        } catch (Exception e) {
            // Any failure while setting the source or preparing shows the exception's message in a
            // long toast and closes the player screen.
            Toast.makeText(this, getString(R.string.wrong) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any further scheduled runs before the player is released, so later ticks do not
        // use a released player.
        this.scheduler.shutdownNow();
        this.player.release();
    }
}
