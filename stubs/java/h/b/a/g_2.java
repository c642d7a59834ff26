package h.b.a;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: receives the touch drags on the engine's view.
 */
public interface g_2 {

    boolean touchDragged(int screenX, int screenY, int pointer);
}
