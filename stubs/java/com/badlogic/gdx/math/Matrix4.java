package com.badlogic.gdx.math;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: a 4x4 matrix, column-major in e, the identity when made.
 */
public class Matrix4 {
    public final float[] e = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    /** a becomes a times b. */
    public static void mul(float[] a, float[] b) {
        float[] product = new float[16];
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                for (int k = 0; k < 4; k++) {
                    product[column * 4 + row] += a[k * 4 + row] * b[column * 4 + k];
                }
            }
        }
        System.arraycopy(product, 0, a, 0, 16);
    }
}
