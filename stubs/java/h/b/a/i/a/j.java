package h.b.a.i.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGL20;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the graphics. They make the view a and, while it is attached and has a size, call the
 * application listener's create() once and its a() once a frame on the main looper.
 */
public class j {
    public final SurfaceView a;
    /** The view's height. */
    public int c_3;

    final b application;
    final Handler handler = new Handler(Looper.getMainLooper());
    long lastFrame;
    float delta;
    boolean created;

    final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            c_3 = a.getHeight();
            if (c_3 > 0) {
                if (!created) {
                    created = true;
                    application.j_2.create();
                }
                application.j_2.a();
            }
            handler.postDelayed(this, 16);
        }
    };

    public j(b application, d_2 config, h.b.a.i.a.s.a_2 strategy) {
        this.application = application;
        g.u.a_2.f = g.u.a_2.g = new AndroidGL20();
        a = new SurfaceView(application);
        a.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                lastFrame = SystemClock.uptimeMillis();
                handler.post(frame);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                handler.removeCallbacks(frame);
            }
        });
    }

    /** Seconds since the previous frame. */
    public float b() {
        return delta;
    }
}
