package h.b.a.i.a;

import android.app.Activity;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the Android application, an Activity holding the engine's parts.
 */
public class b extends Activity implements h.b.a.a_2 {
    public j e;
    public k f;
    public f_2 g_4;
    public i_2 h_3;
    public p i;
    public h.b.a.b j_2;
    public final h.b.a.m.a_2<Object> n = new h.b.a.m.a_2<>();
    public int p;
    public e_2 q;

    /** Hides the status bar when asked; this stand-in keeps it either way. */
    public void j(boolean hide) { }

    /** Uses the immersive mode when asked; this stand-in keeps the normal one either way. */
    public void k(boolean immersive) { }
}
