package h.b.a.k;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the OpenGL ES 2.0 interface.
 */
public interface c { }
