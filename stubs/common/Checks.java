// Stand-in for a Google Mobile Ads SDK internal (the preconditions of Play services' common code), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it checks as they do.
package common;

import android.os.Looper;

public final class Checks {
    private Checks() {
    }

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void requireMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
