/*
 * Runnable whose run branches on kind: 1 stores value as the callbacks' token, and any other kind
 * unregisters value from the Application. A mismatched target or value type throws
 * ClassCastException.
 */
package tasks

import android.app.Application
import app.dispatch.RecreationCallbacks

/** Posted around a recreation: kind 1 hands the old token to the callbacks, kind 2 unregisters them. */
class PostedTask(private val target: Any, private val kind: Int, private val value: Any?) : Runnable {
    override fun run() {
        if (kind == 1) {
            (target as RecreationCallbacks).token = value
        } else {
            (target as Application).unregisterActivityLifecycleCallbacks(value as Application.ActivityLifecycleCallbacks)
        }
    }
}
