/*
 * Hands out the preferences holder by delegating to AppUtils.createMediaSession; JvmStatic lets
 * Java callers reach it without INSTANCE.
 */
package app.util2

import android.content.Context
import storage.AppPreferences

/** The preferences holder under the name the equalizer helpers in app.util.AppUtils use. */
object PrefsHelper {
    @JvmStatic
    fun getInstance(context: Context): AppPreferences = AppUtils.createMediaSession(context)
}
