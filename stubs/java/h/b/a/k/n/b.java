package h.b.a.k.n;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: a particle emitter. Started, it emits for its duration (ms) in its colour and is then complete,
 * unless it is continuous; j_2 is its emission angle, i(x, y) places it.
 */
public class b {
    public final f_2 j_2 = new f_2();
    public float x;
    public float y;
    public float duration;
    public int color;
    public boolean continuous;
    public float elapsed;
    public boolean active;

    public b() { }

    public b(b template) {
        duration = template.duration;
        color = template.color;
        continuous = template.continuous;
        i(template.x, template.y);
    }

    public void i(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void start() {
        elapsed = 0;
        active = true;
    }

    public void reset() {
        elapsed = 0;
        active = false;
    }

    public void update(float delta) {
        if (!active) return;
        elapsed += delta * 1000;
        if (elapsed >= duration) {
            if (continuous) elapsed = 0;
            else active = false;
        }
    }

    public void draw(d_2 batch) {
        if (active) batch.draw();
    }

    public boolean isComplete() {
        return !active;
    }

    /** A value that scales between a low range (c to d) and a high range (g to h_3). */
    public static class f_2 {
        public float c;
        public float d;
        public float g;
        public float h_3;
    }
}
