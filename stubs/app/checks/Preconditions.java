package app.checks;

import android.os.Looper;

/**
 * A library internal (Play services tasks) that R8 merged into VolumeUiHelper's companion; only the members it uses. No job of the app reaches it.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Empty here; Play services throws on its API handler thread.
     */
    public static void checkNotHandlerThread() {
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
