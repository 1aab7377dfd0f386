/*
 * Finishes a play request that was deferred until the tracks loaded, playing the index captured at
 * request time.
 */
package playback

import kotlin.jvm.internal.Lambda
import media.MediaItem
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService

/** The tracks arrive after a play request on an empty playlist: fill it, sort it, play the index asked for. */
class TrackLoadCallback(val service: MusicService, val index: Int) : Lambda<Unit>(2),
    Function2<ArrayList<MediaItem>?, Boolean, Unit> {
    override fun invoke(tracks: ArrayList<MediaItem>?, done: Boolean) {
        // Null or empty results stop here, so nothing plays and the old playlist stays.
        if (tracks.isNullOrEmpty()) return
        service.playlist = tracks
        service.updateSortedPlaylist()
        service.loadTrack(index)
    }
}
