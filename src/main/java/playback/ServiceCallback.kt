/*
 * Called with the loaded track list. A null list leaves the service untouched, while any other
 * list, even an empty one, replaces the playlist before it is re-sorted.
 */
package playback

import kotlin.jvm.internal.Lambda
import media.MediaItem
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService

/** The device's tracks reach the service: they become its playlist, in the saved order. */
class ServiceCallback(val service: MusicService, val kind: Int) : Lambda<Unit>(2),
    Function2<ArrayList<MediaItem>?, Boolean, Unit> {
    override fun invoke(tracks: ArrayList<MediaItem>?, done: Boolean) {
        if (tracks == null) return
        service.playlist = tracks
        service.updateSortedPlaylist()
    }
}
