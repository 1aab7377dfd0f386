package media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util2.AppUtils
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService

/**
 * The music notification's buttons: each action goes on to MusicService as the same action;
 * Play carries the saved track index, Exit stops the service.
 */
class MediaButtonReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        val service = Intent(context, MusicService::class.java)
        if (action.endsWith(".action.ACTION_EXIT")) {
            context.stopService(service)
            return
        }
        service.action = action
        if (action.endsWith(".action.ACTION_PLAY")) {
            val index = AppUtils.createMediaSession(context).prefs.getInt("current_track_index", -1)
            service.putExtra("EXTRA_CURRENT_TRACK_INDEX", maxOf(index, 0))
        }
        context.startService(service)
    }
}
