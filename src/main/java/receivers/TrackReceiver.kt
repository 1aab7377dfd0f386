/*
 * Routes service broadcasts to the home screen. Three actions carry a track and refresh its info;
 * every other action only refreshes the play buttons.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import media.MediaItem
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity

/** MusicService's com.example.ACTION_* broadcasts reaching the home screen's mini player. */
class TrackReceiver(val kind: Int, val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action falls to the else branch; a missing track extra passes null to
        // updateTrackInfo.
        when (intent?.action) {
            "com.example.ACTION_TRACK_CHANGED", "com.example.ACTION_PLAYBACK_STARTED",
            "com.example.ACTION_TRACK_PROGRESS_UPDATE" ->
                activity.updateTrackInfo(intent.getParcelableExtra<MediaItem>("track"))
            else -> activity.updatePlayButtons()
        }
    }
}
