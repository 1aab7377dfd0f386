/*
 * Every event goes out without parameters, through the FirebaseAnalytics instance for the given
 * context.
 */
package app.util;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics events. */
public final class Analytics {

    private Analytics() {
    }

    /** Logs an analytics event under the given name. */
    public static void logEvent(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }
}
