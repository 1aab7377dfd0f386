/*
 * Static pass-throughs: each method hands its context on to the shared helper for the same job and
 * returns that helper's result unchanged. The private constructor keeps the class from being
 * instantiated.
 */
package helper;

import android.content.Context;
import android.media.AudioManager;

import storage.AppPreferences;

/** The shared helpers under the name the demo and language screens use. */
public final class AppHelper {
    private AppHelper() {
    }

    public static AppPreferences getPrefs(Context context) {
        return AppPreferences.createMediaSession(context);
    }

    public static AudioManager getAudioManager(Context context) {
        return app.util2.AppUtils.getAudioManager(context);
    }

    public static void showToastOnMainThread(Context context, String text) {
        app.util2.AppUtils.showToastOnMainThread(context, text);
    }
}
