package h.b.a.i.a;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the audio, on android.media.SoundPool.
 */
public class f_2 {
    final Context context;
    final SoundPool pool = new SoundPool.Builder().setMaxStreams(16)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();

    public f_2(Context context, d_2 config) {
        this.context = context;
    }

    /** Loads the raw resource as a sound. */
    public q newSound(int rawResource) {
        return new q(pool, pool.load(context, rawResource, 1));
    }
}
