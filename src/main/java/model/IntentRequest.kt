/*
 * Pairs an intent with a Completion; whoever handles the intent reports its result, possibly null,
 * through complete.
 */
package model

import android.content.Intent

/** An intent being handled, completed when done (DispatchRunnable kind 16). */
interface IntentRequest {
    val intent: Intent
    val completion: Completion

    interface Completion {
        fun complete(result: Any?)
    }
}
