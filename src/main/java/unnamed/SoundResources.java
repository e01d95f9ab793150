/*
 * Holds the sound pool, the sound map and the audio manager that ShakeHandler uses to play its
 * sound.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundResources {
	public SoundPool soundPool;
	public HashMap soundMap;
	public AudioManager audioManager;
	public Context context;
}
