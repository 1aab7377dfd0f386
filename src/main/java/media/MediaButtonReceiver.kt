/*
 * Turns notification button broadcasts into start requests for MusicService, using the stored
 * playing flag and track index to choose between pause and resume.
 */
package media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util2.AppUtils
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService

/**
 * The music notification's buttons: each action goes on to MusicService as the same action. Play
 * pauses a playing track and resumes the saved one otherwise; Exit stops the music (the service's
 * ACTION_STOP), then stops the service, which ends once nothing binds it.
 */
class MediaButtonReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without an action are ignored.
        val action = intent.action ?: return
        val service = Intent(context, MusicService::class.java)
        // Matched by suffix, so any package prefix works, and replace keeps that prefix when
        // turning ACTION_EXIT into ACTION_STOP.
        if (action.endsWith(".action.ACTION_EXIT")) {
            // Intent(service) makes a copy, so the intent given to stopService keeps no action.
            context.startService(Intent(service).setAction(action.replace("ACTION_EXIT", "ACTION_STOP")))
            context.stopService(service)
            return
        }
        service.action = action
        if (action.endsWith(".action.ACTION_PLAY")) {
            val prefs = AppUtils.createMediaSession(context).prefs
            // While a track is playing, Play is sent on as Pause with the same prefix.
            if (prefs.getBoolean("is_track_playing", false)) {
                service.action = action.replace("ACTION_PLAY", "ACTION_PAUSE")
            } else {
                // A missing index (-1) becomes 0 through maxOf, so playback starts at the first
                // track; a stored 3 stays 3.
                service.putExtra("EXTRA_CURRENT_TRACK_INDEX", maxOf(prefs.getInt("current_track_index", -1), 0))
            }
        }
        context.startService(service)
    }
}
