/*
 * Forwards to AppPreferences.createMediaSession; every call builds a new holder on the application
 * context over one shared file.
 */
package prefs;

import android.content.Context;

import storage.AppPreferences;

/** The preferences holder under the name the loading, feedback and player screens use. */
public final class AppSettings {
    private AppSettings() {
    }

    public static AppPreferences get(Context context) {
        return AppPreferences.createMediaSession(context);
    }
}
