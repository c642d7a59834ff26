package h.b.a.i.a;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the application's configuration (colour and depth bits, resolution strategy).
 */
public class d_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public h.b.a.i.a.s.a_2 f;
}
