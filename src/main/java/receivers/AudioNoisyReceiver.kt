/*
 * Listens for the noisy-audio broadcast and runs callback, which is set after construction. Other
 * actions, a null intent or an unset callback do nothing.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/** Headphones unplugged (ACTION_AUDIO_BECOMING_NOISY): runs callback. */
class AudioNoisyReceiver(val kind: Int) : BroadcastReceiver() {
    var callback: (() -> Any?)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) callback?.invoke()
    }
}
