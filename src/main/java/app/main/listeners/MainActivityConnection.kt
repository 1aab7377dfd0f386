/*
 * Turns a bound service's binder into fields on MainActivity: the binder is always cast to
 * MusicBinder, and its service is cast to the concrete class for this connection's mode. For the
 * listener service it also builds a RemoteController and registers it with the audio service. It
 * then attaches the activity's homeHelper and a permission listener, so homeHelper should already
 * be set when this callback arrives.
 */
package app.main.listeners

import android.content.ComponentName
import android.content.ServiceConnection
import android.media.AudioManager
import android.media.RemoteController
import android.os.IBinder
import android.util.Log
import app.logging.LoggerHolder
import playback.MusicBinder
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.MusicNotificationListenerService
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService

/**
 * Service connection used by MainActivity: mode 0 binds the music service,
 * any other mode binds the notification listener service.
 */
class MainActivityConnection(
    val activity: MainActivity,
    val mode: Int
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        when (mode) {
            0 -> {
                LoggerHolder.logger.logEvent(*arrayOfNulls<Any>(0))
                // Throws ClassCastException if the binder is not a MusicBinder or holds another
                // service type; until this line runs, activity.musicService stays null.
                activity.musicService = (binder as MusicBinder<*>).service as MusicService
            }
            else -> {
                // The cast is to a nullable type, so a null service skips the controller setup
                // below, and the two listener assignments at the end do nothing through their safe
                // calls.
                val svc = (binder as MusicBinder<*>).service as MusicNotificationListenerService?
                activity.notificationService = svc
                if (svc != null) {
                    // The service serves as both the context and the client update listener of the
                    // controller.
                    svc.remoteController = RemoteController(svc, svc)
                    var registered = false
                    try {
                        // A false return, or a caught exception, leaves registered false, so the
                        // artwork and synchronization settings below are skipped.
                        registered = (svc.getSystemService("audio") as AudioManager)
                            .registerRemoteController(svc.remoteController)
                    } catch (e: NullPointerException) {
                        // no audio service available; stays unregistered
                    } catch (e: SecurityException) {
                        // not allowed to register; stays unregistered
                    }
                    if (registered) {
                        try {
                            // Artwork is requested at 100 by 100 pixels; an
                            // IllegalArgumentException from either call is logged under the
                            // service's tag and not rethrown.
                            svc.remoteController.setArtworkConfiguration(100, 100)
                            svc.remoteController.setSynchronizationMode(1)
                        } catch (e: IllegalArgumentException) {
                            Log.e(svc.tag, "registerRemoteController: setArtworkConfiguration--->>>" + e.message)
                            e.printStackTrace()
                        }
                    }
                }
                // homeHelper is created in MainActivity.onCreate; if it were still null, the
                // service would get a null metadata listener.
                activity.notificationService?.metadataListener = activity.homeHelper
                activity.notificationService?.permissionListener =
                    PermissionResultListener(activity, 3)
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (mode) {
            // Neither mode clears the activity's service fields here, so they keep the last
            // reference after a disconnect.
            0 -> LoggerHolder.logger.logEvent(*arrayOfNulls<Any>(0))
            else -> {}
        }
    }
}
