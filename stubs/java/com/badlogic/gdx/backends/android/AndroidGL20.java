package com.badlogic.gdx.backends.android;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: OpenGL ES 2.0 on Android. There is no GL context here: the calls do nothing.
 */
public class AndroidGL20 implements h.b.a.k.c {

    public void glClearColor(float red, float green, float blue, float alpha) { }

    public void glClear(int mask) { }

    public void glDepthMask(boolean flag) { }

    public void glUseProgram(int program) { }

    public void glUniform1i(int location, int x) { }

    public void glDisable(int cap) { }
}
