/*
 * Mutable holder whose two fields start null and are read and written directly from Java through
 * JvmField, without accessors.
 */
package playback

import android.media.AudioFocusRequest
import android.media.AudioManager

/** MusicService's audio focus on API 26+: the request it holds (r) and the manager (s). */
class AudioFocusHolder {
    @JvmField var r: AudioFocusRequest? = null
    @JvmField var s: AudioManager? = null
}
