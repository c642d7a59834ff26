package h.b.a.i.a;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the network access of the application.
 */
public class p {

    public p(b application) { }
}
