/*
 * Loads the shake sound into a one-stream SoundPool at construction and stores its id under key 1
 * in soundIds. Nothing here plays it; callers look up the id. audioManager is kept for them too.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * The shake page's sounds on the music stream; sound 1 is the shake sound.
 */
public final class ShakeSoundPlayer {
	public AudioManager audioManager;
	public SoundPool soundPool;
	public HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public ShakeSoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundIds.put(1, soundPool.load(context, norrinix.client1729098.R.raw.shake, 1));
	}
}
