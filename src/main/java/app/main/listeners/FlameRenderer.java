/*
 * Renders touch-drawn flames with particle effects. create sets up a sprite batch, a template
 * particle, a continuously burning flame at the bottom centre and a fire sound, then registers
 * this object as the input processor. Each drag that moves past the threshold reuses a finished
 * particle or copies the template at the touch point. Method a clears the screen and tilts every
 * flame toward a smoothed direction from the input object's y array. It draws all particles
 * between inlined sprite-batch begin and end steps, then starts or stops the looping sound
 * depending on whether any drag flame is still alive.
 */
package app.main.listeners;

import android.opengl.GLES20;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.math.Matrix4;
import com.selvaren.fireinphone.drawflames.R;

import h.b.a.g_2;
import h.b.a.i.a.j;
import h.b.a.i.a.k;
import h.b.a.i.a.q;

public class FlameRenderer extends h.b.a.b implements g_2 {

    /**
     * When true the clear colour has alpha 0; otherwise the clear is opaque black.
     */
    public static boolean clearTransparent = true;
    /**
     * Controls whether the continuously burning activeParticle is updated and drawn in each call
     * of a.
     */
    public static boolean debugDraw = true;
    public static boolean touchDown;
    /**
     * Minimum per-axis movement, in pixels, before a drag spawns another flame; at the default 0
     * any movement of one pixel spawns.
     */
    public static float threshold;
    public static int flameColor;
    public static int flameTime = 10000;
    /**
     * Last spawn point, in y-up coordinates, that onTouchDrag measures new drags against.
     */
    public int lastX;
    public int lastY;

    public static boolean soundEnabled = false;
    public boolean soundPlaying;

    /**
     * Unit vector the flames point along; it keeps its previous value when the smoothed target is
     * too short to normalise.
     */
    public float[] direction;
    /**
     * Smoothed copy of touchPos, seeded with the first reading.
     */
    public float[] target;
    public Particle activeParticle;
    
    /**
     * Pool of drag-spawned flames, locked on itself because both onTouchDrag and a iterate it.
     */
    public final h.b.a.m.a_2<Particle> particles = new h.b.a.m.a_2<>();

    /**
     * Template copied for each new drag flame and for the bottom flame.
     */
    public Particle pendingParticle;

    public h.b.a.k.n.d_2 spriteBatch;
    
    public q soundPlayer;

    public float[] touchPos;

    @Override
    public void create() {
        spriteBatch = new h.b.a.k.n.d_2();
        pendingParticle = new Particle();
        // The fireplace flame burns on at the bottom centre.
        activeParticle = new Particle(pendingParticle);
        activeParticle.getEmitter().continuous = true;
        // Puts the bottom flame's first point at x = width / 2, y = 0.
        activeParticle.points.get(0).i(((j) g.u.a_2.b).a.getWidth() / 2f, 0);
        activeParticle.start();
        soundPlayer = g.u.a_2.c.newSound(R.raw.fire);
        // Upright until the accelerometer tells otherwise.
        direction = new float[] {0, -1};
        ((k) g.u.a_2.d).processor = this;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        onTouchDrag(screenX, screenY);
        return true;
    }

    @Override
    public void a() {
        if (clearTransparent) {
            ((AndroidGL20) g.u.a_2.f).glClearColor(0, 0, 0, 0);
        } else {
            ((AndroidGL20) g.u.a_2.f).glClearColor(0, 0, 0, 1);
        }
        ((AndroidGL20) g.u.a_2.f).glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Allocated once and reused on every call.
        if (touchPos == null) touchPos = new float[2];
        touchPos[0] = ((k) g.u.a_2.d).y[0];
        touchPos[1] = -((k) g.u.a_2.d).y[1];
        if (target == null) {
            target = new float[2];
            System.arraycopy(touchPos, 0, target, 0, target.length);
        }
        // smooth the target towards the current touch position
        for (int i = 0; i < target.length; i++) {
            // Each call moves the target 20% of the way toward touchPos; with target 0 and reading
            // 10 it becomes 2, then 3.6, then 4.88.
            target[i] = target[i] * .8f + (1f - .8f) * touchPos[i];
        }
    
        float dist = 0f;
        for (final float p : target) {
            dist += (p * p);
        }
        float normalizer = (float) Math.sqrt((dist));
        
        // Below a length of 0.0001 the division would blow up, so direction keeps its last value,
        // which starts as (0, -1).
        if( normalizer >= .0001f ) {
            for (int i = 0; i < target.length; i++) {
                direction[i] = target[i] / normalizer;
            }
        }

        // Converts direction to whole degrees; for the initial (0, -1), atan2(-1, -0) + pi gives
        // -90 + 180 = 90.
        int angle = (int) Math.toDegrees(Math.atan2(direction[1], -direction[0]) + Math.PI);
        // The range spans 90 degrees around the angle: high is 45 below and low 45 above, so angle
        // 90 gives 45 and 135.
        int rotationInset = 45;
        int low = angle + rotationInset;
        int high = angle + rotationInset - 90;
        if (debugDraw) {
            h.b.a.k.n.b.f_2 t = activeParticle.getEmitter().j_2;
            t.d = t.c = angle;
            t.g = high;
            t.h_3 = low;
            
            activeParticle.update( ( (j) g.u.a_2.b ).b() );
        }
        
        int activeParticleCount = 0;
        
        final h.b.a.k.n.d_2 spriteBatch = this.spriteBatch;

        // begin the sprite batch
        if (spriteBatch.e) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        // From here until the batch is marked as drawing, the code inlines a batch begin. It
        // disables depth writes, binds the shader, and uploads projection times transform as
        // u_projTrans. It then points u_texture at texture unit 0.
        spriteBatch.n = 0;
        ((AndroidGL20) g.u.a_2.f).glDepthMask(false);
        h.b.a.k.o.k shader = spriteBatch.m;
        h.b.a.k.c gl20 = g.u.a_2.g;
        shader.a();
        ((AndroidGL20) gl20).glUseProgram(shader.k);
        Matrix4 combined = spriteBatch.h_3;
        Matrix4 projection = spriteBatch.g_4;
        // combined = projection * transform, computed by copying projection into combined and
        // multiplying in place.
        System.arraycopy(projection.e, 0, combined.e, 0, combined.e.length);
        Matrix4.mul(combined.e, spriteBatch.f.e);
        spriteBatch.m.i("u_projTrans", spriteBatch.h_3);
        shader = spriteBatch.m;
        gl20 = g.u.a_2.g;
        shader.a();
        int textureLocation = shader.f("u_texture");
        ((AndroidGL20) gl20).glUniform1i(textureLocation, 0);
        spriteBatch.e = true;

        // Held across update and render so a drag cannot restart or add particles in the middle of
        // this loop.
        synchronized (particles) {
            for (int i = 0, n = particles.f; i < n; i++) {
                final Particle particle = particles.get(i);
                h.b.a.k.n.b.f_2 t = particle.getEmitter().j_2;
                t.d = t.c = angle;
                t.g = high;
                t.h_3 = low;
                particle.update( ( (j) g.u.a_2.b ).b() );

                particle.render(spriteBatch);
                

                // Finished particles are reset and left in the pool for onTouchDrag to reuse; only
                // running ones count toward the sound decision.
                if (particle.isAvailable()) {
                    particle.reset();
                } else {
                    activeParticleCount++;
                }
            }
        }
        // Drawn after the drag flames, so in the batch's order the bottom flame lies over them.
        if (debugDraw) {
            activeParticle.render(spriteBatch);
        }

        // end the sprite batch
        if (!spriteBatch.e) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        // Flushes anything still buffered before the batch is closed.
        if (spriteBatch.c > 0) {
            spriteBatch.a();
        }
        spriteBatch.d = null;
        spriteBatch.e = false;
        AndroidGL20 gl = (AndroidGL20) g.u.a_2.f;
        gl.glDepthMask(true);
        gl.glDisable(GLES20.GL_BLEND);
        ((AndroidGL20) g.u.a_2.g).glUseProgram(0);
        
        // Only drag flames decide the sound; the bottom flame is never counted.
        if (soundEnabled) {
            if (activeParticleCount > 0 && !soundPlaying) {
                // start the looping sound, keeping at most 8 stream ids
                h.b.a.m.d_2 streamIds = soundPlayer.c;
                // With 8 ids stored the count drops to 7, so the insertion below keeps at most 8.
                if (streamIds.b == 8) {
                    streamIds.b--;
                }
                int streamId = soundPlayer.a.play(soundPlayer.b, 1.0F, 1.0F, 1, -1, 1.0F);
                long id;
                // A returned id of 0 counts as failure: soundPlaying stays false and the next call
                // tries to play again.
                if (streamId == 0) {
                    id = -1L;
                } else {
                    streamIds = soundPlayer.c;
                    int size = streamIds.b;
                    if (size < 0) {
                        throw new IndexOutOfBoundsException("index can't be > size: 0 > " + streamIds.b);
                    }
                    int[] items = streamIds.a;
                    // A full array grows to max(8, size * 1.75); for example 8 slots become 14.
                    if (size == items.length) {
                        int capacity = Math.max(8, (int) (size * 1.75F));
                        items = new int[capacity];
                        System.arraycopy(streamIds.a, 0, items, 0, Math.min(streamIds.b, capacity));
                        streamIds.a = items;
                    }
                    // Either shifts every id one slot right or moves the first id to the end, then
                    // writes the new id at index 0.
                    if (streamIds.c) {
                        System.arraycopy(items, 0, items, 1, streamIds.b);
                    } else {
                        items[streamIds.b] = items[0];
                    }
                    streamIds.b++;
                    items[0] = streamId;
                    id = streamId;
                }
                if (id != -1L) {
                    soundPlaying = true;
                }
            }
            // Once no drag flame is alive, stops every stored stream id.
            if (activeParticleCount <= 0 && soundPlaying) {
                int size = soundPlayer.c.b;
                for (int i = 0; i < size; i++) {
                    soundPlayer.a.stop(soundPlayer.c.a(i));
                }
                soundPlaying = false;
            }
        }
    }

    public final void onTouchDrag (int screenX, int screenY) {
        // flip to y-up coordinates
        int flipY =
            ((j) g.u.a_2.b).c_3 - screenY;
        // Spawns only when x or y moved more than threshold since the last spawn. With threshold 5
        // and last (100, 100), a drag to (104, 107) spawns because 7 > 5.
        if (Math.abs(screenX - lastX) > threshold || Math.abs(flipY - lastY) > threshold) {
            lastX = screenX;
            lastY = flipY;
            
            boolean found = false;
            synchronized (particles) {
                for (int i = 0, n = particles.f; i < n; i++) {
                    final Particle particle = particles.get(i);
                    // Reuses the first finished particle at the touch point, so the pool grows
                    // only when all particles are busy.
                    if (particle.isAvailable()) {
                        particle.points.get(0).i(screenX, flipY);
                        particle.restart();
                        found = true;
                        break;
                    }
                }
                // Otherwise a started copy of the template is appended; the pool is never shrunk.
                if (!found) {
                    Particle copy = new Particle(pendingParticle);
                    copy.points.get(0).i(screenX, flipY);
                    copy.start();
                    particles.a(copy);
                }
            }
        }
    }
}
