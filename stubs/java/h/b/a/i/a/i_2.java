package h.b.a.i.a;

import android.content.res.AssetManager;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the files of the application.
 */
public class i_2 {

    public i_2(AssetManager assets, String localPath) { }
}
