/*
 * Adapts MediaPlayer's completion listener to the service: each finished track calls
 * service.onCompletion with the same player, which may be null.
 */
package playback

import android.media.MediaPlayer
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService

/** Hands the end of a track to the service. */
class CompletionCallback(val service: MusicService) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) = service.onCompletion(mp)
}
