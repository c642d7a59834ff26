package h.b.a;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: an application of the engine.
 */
public interface a_2 { }
