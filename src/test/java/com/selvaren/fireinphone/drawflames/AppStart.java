/*
 * Starts the app with CatalogServer on a fixed port, waits for MainActivity's catalog fetch, then
 * prints the view tree and saves a screenshot. main runs the single run method through JUnitCore
 * and exits with 0 on success and 1 otherwise. The server is stopped in a finally block, even if
 * startup or drawing fails.
 */
package com.selvaren.fireinphone.drawflames;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import catalog.server.CatalogServer;

/**
 * Starts the app under Robolectric with the catalog server stand-in running: launches MainActivity, prints
 * the screen's views with their texts and writes a screenshot to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Request.method(AppStart.class, "run")).wasSuccessful() ? 0 : 1);
    }

    static void print(View view, String indent) {
        // Adds the resource entry name only for views that have an id, so views without one are
        // printed by class alone.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recurses into each child with two more spaces of indent, so the output shows how
                // deep each view sits.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // Serves files from stubs/catalog on port 8642. If that port is already in use, the test
        // fails before the activity starts.
        HttpServer server = CatalogServer.start(8642, Paths.get("stubs/catalog").toAbsolutePath());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits up to 500 rounds of 10 ms while the loader's fetch is still pending, idling
            // the main looper each round so its posted results are applied.
            for (int i = 0; i < 500 && main.loader.pendingTask != null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("catalog sections: " + main.loader.keyNames);
            View root = main.getWindow().getDecorView();
            print(root, "");
            // The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes draw()
            // render real pixels into it.
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            // FileOutputStream does not create folders, so the target directory must already
            // exist.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/main-screen.png");
        } finally {
            server.stop(0);
        }
    }
}
