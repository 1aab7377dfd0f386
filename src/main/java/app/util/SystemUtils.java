/*
 * Static forwarders for the volume page's listeners: the preferences holder comes from
 * AppPreferences.createMediaSession, and the audio manager is the AUDIO_SERVICE system service
 * cast to AudioManager.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;

import storage.AppPreferences;

/** The preferences holder and the audio manager under the name the volume page's listeners use. */
public final class SystemUtils {
    private SystemUtils() {
    }

    public static AppPreferences createMediaSession(Context context) {
        return AppPreferences.createMediaSession(context);
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
