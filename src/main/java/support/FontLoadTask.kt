/*
 * Describes a font fetch. fetchFont returns the result and release frees it, while Callback
 * reports success with metadata or failure with a Throwable.
 */
package support

import android.content.Context
import androidx.core.provider.FontsContractCompat

/** A font fetch (DispatchRunnable kind 5): its context, lock and callback; released when done. */
interface FontLoadTask {
    val lock: Any
    val callback: Callback?
    val context: Context

    fun fetchFont(): FontsContractCompat.FontInfo

    fun release()

    interface Callback {
        fun onLoaded(metadata: Any?)

        fun onFailed(error: Throwable)
    }
}
