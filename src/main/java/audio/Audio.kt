/*
 * Top-level Kotlin forwarders for the volume page: the preferences holder via
 * AppPreferences.createMediaSession, and the AUDIO_SERVICE system service cast to AudioManager.
 */
package audio

import android.content.Context
import android.media.AudioManager
import storage.AppPreferences

/** The preferences holder and the audio manager under the names the volume page imports. */
fun createMediaSession(context: Context): AppPreferences = AppPreferences.createMediaSession(context)

fun getAudioManager(context: Context): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
