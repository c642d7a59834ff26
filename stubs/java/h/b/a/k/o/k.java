package h.b.a.k.o;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: a shader program; it renders nothing here.
 */
public class k {
    /** The program's handle. */
    public int k;

    /** Checks the program is compiled and bound. */
    public void a() { }

    /** Sets a uniform matrix. */
    public void i(String name, Matrix4 matrix) { }

    /** The location of a uniform. */
    public int f(String name) {
        return 0;
    }
}
