/*
 * Every lifecycle callback body is empty. What the class carries is the activity it was made for
 * and token, a public field that callers set and read directly.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Registered while an activity is recreated; token is the recreated activity's old token. */
class RecreationCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    /**
     * JvmField exposes token to Java as a plain field, with no getter or setter.
     */
    @JvmField
    var token: Any? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
