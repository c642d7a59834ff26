package h.b.a.i.a.s;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the resolution strategy that fills the view.
 */
public class a_2 { }
