package app.store;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class Dispatcher {

    /** Posts the task to the main looper. */
    public static void dispatch(Runnable task) {
        // Each call makes a new Handler. The task always runs later, even when this is called on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
