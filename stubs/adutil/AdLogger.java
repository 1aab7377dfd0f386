// Stand-in for a Google Mobile Ads SDK internal (the SDK's logger), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it writes to android.util.Log.
package adutil;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void error(Throwable error) {
        Log.e("Ads", "remote call failed", error);
    }
}
