package h.b.a.k.n;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the sprite batch. It renders nothing and counts what is drawn: c sprites wait for the flush a(),
 * which counts a render call in n.
 */
public class d_2 {
    public boolean e;
    public int n;
    public int c;
    public Object d;
    public final h.b.a.k.o.k m = new h.b.a.k.o.k();
    public final Matrix4 f = new Matrix4();
    public final Matrix4 g_4 = new Matrix4();
    public final Matrix4 h_3 = new Matrix4();

    /** Draws one sprite. */
    public void draw() {
        c++;
    }

    /** Flushes the sprites drawn since the last flush. */
    public void a() {
        n++;
        c = 0;
    }
}
