package g.u;

import h.b.a.i.a.f_2;
import h.b.a.i.a.i_2;
import h.b.a.i.a.j;
import h.b.a.i.a.k;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the engine's globals, set by the application and its graphics.
 */
public class a_2 {
    public static h.b.a.a_2 a;
    public static j b;
    public static f_2 c;
    public static k d;
    public static i_2 e;
    public static h.b.a.k.c f;
    public static h.b.a.k.c g;
}
