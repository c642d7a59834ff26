package h.b.a.i.a;

import android.media.SoundPool;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: a sound: its pool a, its id b in the pool, and the ids c of the streams it played.
 */
public class q {
    public final SoundPool a;
    public final int b;
    public final h.b.a.m.d_2 c = new h.b.a.m.d_2(8);

    public q(SoundPool pool, int soundId) {
        a = pool;
        b = soundId;
    }
}
