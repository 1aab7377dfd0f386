package playback

import android.os.Binder

/**
 * The binder both music services return from onBind: the bound activity takes the service from
 * it (MusicService for MainActivity and the player screen, the notification listener for
 * MainActivity's "other" mode).
 */
class MusicBinder<out S>(@JvmField val service: S) : Binder()
