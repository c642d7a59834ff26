package h.b.a.i.a;

import android.content.Context;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the clipboard.
 */
public class a_2 {

    public a_2(Context context) { }
}
