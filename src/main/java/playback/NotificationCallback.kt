/*
 * Routes media session transport commands to MusicService, so external controls use the same play,
 * pause and skip paths as the app.
 */
package playback

import android.support.v4.media.session.MediaSessionCompat
import media.MediaItem
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService

/** The media session's transport controls (notification, lock screen, headset) acting on the service. */
class NotificationCallback(val service: MusicService, val item: MediaItem?) : MediaSessionCompat.Callback() {
    /**
     * Any negative currentIndex is clamped, so play before a track is chosen, for example at index
     * -1, starts track 0.
     */
    override fun onPlay() = service.playIndex(maxOf(service.currentIndex, 0))
    override fun onPause() = service.pausePlayback()
    override fun onSkipToNext() = service.playNext()
    override fun onSkipToPrevious() = service.playPrevious()
    override fun onSeekTo(pos: Long) {
        service.mediaPlayer?.seekTo(pos.toInt())
        service.mediaSessionCompat.setPlaybackState(service.playbackStateCompat())
    }
}
