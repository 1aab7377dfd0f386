/*
 * Handles player-screen clicks through one listener whose action code picks the effect: close the
 * screen, share the current track, play or pause, previous, next, raise the volume, or toggle
 * shuffle for any other code. Playback actions go through the activity's musicService and do
 * nothing while it is null.
 */
package app.booster.callbacks

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import storage.AppPreferences
import android.view.View
import android.widget.ImageView
import app.util2.AppUtils
import media.MediaItem
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.MusicPlayerActivity
import databinding.PlayerControlsBinding
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService

class PlayerControlClickListener(
    activity: MusicPlayerActivity,
    action: Int
): View.OnClickListener {

    val activity: MusicPlayerActivity
    val action: Int

    init {
        this.action = action
        this.activity = activity
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Sharing needs a current item; with none, the click does nothing.
                val tracks: MediaItem? = activity.musicService?.currentItem()
                if (tracks != null) {
                    val share = Intent()
                    share.setAction(Intent.ACTION_SEND)
                    // The track uri goes in EXTRA_STREAM with a generic audio type, and the
                    // chooser lets the user pick the receiving app.
                    share.putExtra(Intent.EXTRA_STREAM, tracks.uri)
                    share.setType("audio/*")
                    activity.startActivity(Intent.createChooser(share, "Share audio via"))
                }
            }
            2 -> {
                val tracks: MusicService? = activity.musicService
                if (tracks != null) {
                    if (tracks.isPlaying()) {
                        tracks.pausePlayback()
                    } else {
                        // A currentIndex of -1 starts from the first track; otherwise the current
                        // index is played again.
                        if (tracks.currentIndex == -1) {
                            tracks.playIndex(0)
                        } else {
                            tracks.playIndex(tracks.currentIndex)
                        }
                    }
                }
            }
            3 -> {
                val tracks: MusicService? = activity.musicService
                if (tracks != null) {
                    tracks.playPrevious()
                }
            }
            4 -> {
                val tracks: MusicService? = activity.musicService
                if (tracks != null) {
                    tracks.playNext()
                }
            }
            5 -> {
                val am: AudioManager =
                    activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Raises the music stream by one step and shows the system volume panel.
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI)
            }
            else -> {
                // The flag is read, inverted and written under the shuffle_tracks key, then read
                // again, not taken from state, to set the button's selected state.
                val muSession: AppPreferences = AppUtils.createMediaSession(activity)
                val state = !AppUtils.createMediaSession(activity).isShuffleEnabled()
                (muSession.prefs as SharedPreferences).edit().putBoolean("shuffle_tracks", state).
                apply()
                ((activity.viewBinding.controls as PlayerControlsBinding).shuffleButton as ImageView).setSelected(
                    AppUtils.createMediaSession(activity).isShuffleEnabled()
                )
            }
        }
    }
}
