/*
 * Exposes one shared instance, mainInstance, which is created when the class loads from a new r_2
 * and the main looper.
 */
package app.connection;

import android.os.Looper;

import b0.r_2;

public final class MainThreadHandler {
    public static final MainThreadHandler mainInstance = new MainThreadHandler(new r_2(), Looper.getMainLooper());
    public final r_2 handler;

    public MainThreadHandler(r_2 delegate, Looper looper) {
        this.handler = delegate;
    }
}
