/*
 * Another forwarder to AppPreferences.createMediaSession; the result reads and writes the same
 * file as every other holder.
 */
package prefs;

import android.content.Context;

import storage.AppPreferences;

/** The preferences holder under the name the track list uses. */
public final class AppUtils {
    private AppUtils() {
    }

    public static AppPreferences createMediaSession(Context context) {
        return AppPreferences.createMediaSession(context);
    }
}
