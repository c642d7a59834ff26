package h.b.a.i.a;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the input: the accelerometer's values y, and the processor that gets the touch drags.
 */
public class k {
    public final float[] y = new float[3];
    public h.b.a.g_2 processor;
}
