/*
 * Forwards to AppPreferences.createMediaSession, so each call returns a new holder over the same
 * preferences file.
 */
package media;

import android.content.Context;

import storage.AppPreferences;

/** The preferences holder under the name the equalizer page uses. */
public final class SessionFactory {
    private SessionFactory() {
    }

    public static AppPreferences createMediaSession(Context context) {
        return AppPreferences.createMediaSession(context);
    }
}
