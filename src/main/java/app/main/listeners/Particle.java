package app.main.listeners;

import h.b.a.k.n.b;
import h.b.a.k.n.d_2;
import h.b.a.m.a_2;

/**
 * A flame. Its emitters burn for FlameRenderer.flameTime ms in the colour FlameRenderer.flameColor;
 * once all are complete it is available for reuse.
 */
public class Particle {

    public final a_2<b> points = new a_2<>();

    public Particle() {
        b emitter = new b();
        // flameTime and flameColor are read only at construction.
        emitter.duration = FlameRenderer.flameTime;
        emitter.color = FlameRenderer.flameColor;
        points.a(emitter);
    }

    /**
     * Each emitter goes through b's copy constructor, so the two particles never share emitter
     * objects.
     */
    public Particle(Particle template) {
        for (int i = 0; i < template.points.f; i++) {
            points.a(new b(template.points.get(i)));
        }
    }

    public b getEmitter() {
        // Needs at least one emitter. The no-argument constructor adds exactly one.
        return points.get(0);
    }

    public void start() {
        for (int i = 0; i < points.f; i++) points.get(i).start();
    }

    /** Finished and kept for reuse: it stays available. */
    public void reset() {
        for (int i = 0; i < points.f; i++) points.get(i).reset();
    }

    public void restart() {
        reset();
        start();
    }

    public void update(float delta) {
        for (int i = 0; i < points.f; i++) points.get(i).update(delta);
    }

    public void render(d_2 batch) {
        for (int i = 0; i < points.f; i++) points.get(i).draw(batch);
    }

    /**
     * A particle with no emitters counts as available.
     */
    public boolean isAvailable() {
        for (int i = 0; i < points.f; i++) {
            if (!points.get(i).isComplete()) return false;
        }
        return true;
    }
}
