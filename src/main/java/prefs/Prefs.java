/*
 * Forwards to AppPreferences.createMediaSession, so values saved here are seen through every other
 * holder of that file.
 */
package prefs;

import android.content.Context;

import storage.AppPreferences;

/** The preferences holder under the name the equalizer listeners use. */
public final class Prefs {
    private Prefs() {
    }

    public static AppPreferences getPreferences(Context context) {
        return AppPreferences.createMediaSession(context);
    }
}
