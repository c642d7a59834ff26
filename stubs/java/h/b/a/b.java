package h.b.a;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the application listener. The graphics call create() once, then a() once a frame.
 */
public abstract class b {

    public void create() { }

    public void a() { }
}
