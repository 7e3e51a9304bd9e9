/*
 * Tests the video player opened from a video: link in the "Pages" channel's article. openVideo
 * registers a stream at the test server's address with Robolectric's media player shadow, then
 * hands the link to the article web view's client, which starts the player activity. The tests
 * cover the time label, seek bar, play toggle, closing, and formatTime.
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import norrinix.client1729098.view.ContentShowView;

/**
 * The video player, opened by the video: link of the article in channel "Pages".
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {

	private static MediaPlayerActivity openVideo() throws IOException {
		Uri video = Uri.parse("http://127.0.0.1:" + AppStart.server().port() + "/video/opening.mp4");
		// MediaInfo gives a duration of 125000 ms and no preparation delay, shown as 02:05 in the
		// time label.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video),
				new ShadowMediaPlayer.MediaInfo(125000, 0));
		BaseActivity page = AppStart.openChannel("Pages");
		ContentShowView content = AppStart.waitForView(page, ContentShowView.class);
		WebView web = ContentShowView.getWebView(content);
		// Calls the web view client directly, as if the page had followed the link.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "video:" + video);
		return AppStart.next(page, MediaPlayerActivity.class);
	}

	@Test
	public void videoLinkPlaysWithTimeAndControls() throws IOException {
		MediaPlayerActivity player = openVideo();
		// Running the main looper's pending tasks lets preparation and the start of playback
		// complete.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, player.findViewById(R.id.loading).getVisibility());
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
		TextView time = (TextView) player.findViewById(R.id.time);
		assertEquals(View.VISIBLE, time.getVisibility());

		shadowOf(MediaPlayerActivity.getPlayer(player)).setCurrentPosition(62500);
		// 62500 ms is 01:02. The pattern also accepts a later minute-one or minute-two time, in
		// case the label has moved on by the time it is read.
		assertTrue(AppStart.waitFor(() -> time.getText().toString().matches("0[12]:\\d\\d / 02:05"), 5000));
		assertTrue(((SeekBar) player.findViewById(R.id.seekbar)).getProgress() >= 500);

		player.findViewById(R.id.play).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(R.drawable.video_play, shadowOf(((ImageView) player.findViewById(R.id.play)).getDrawable()).getCreatedFromResId());
		player.findViewById(R.id.play).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());

		player.findViewById(R.id.close).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void seekingMovesThePlayback() throws IOException {
		MediaPlayerActivity player = openVideo();
		shadowOf(Looper.getMainLooper()).idle();
		SeekBar seekBar = (SeekBar) player.findViewById(R.id.seekbar);
		// Reported as a user change. The assertions tie the bar to a 1000-step scale: progress 200
		// is 200 × 125000 / 1000 = 25000 ms, and halfway reads at least 500 above.
		shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 200, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(25000, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
	}

	@Test
	public void timeIsMinutesAndSecondsOrHours() {
		assertEquals("00:00", MediaPlayerActivity.formatTime(0));
		// 65999 ms gives 01:05 because the leftover 999 ms are dropped, not rounded. An hour field
		// appears only from 3600000 ms on, unpadded.
		assertEquals("01:05", MediaPlayerActivity.formatTime(65999));
		assertEquals("59:59", MediaPlayerActivity.formatTime(3599000));
		assertEquals("1:02:05", MediaPlayerActivity.formatTime(3725000));
	}
}
