/*
 * All handles are resolved once, when the object is first used. The two Activity fields must
 * exist, because getDeclaredField throws otherwise and the object then fails to initialize. The
 * ActivityThread methods are looked up leniently and are null when absent. mainHandler posts to
 * the main looper.
 */
package app.dispatch

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reflective handles that DispatchRunnable kind 0 uses to recreate an activity before API 28:
 * the activity's token and main thread, and the main thread's stop and relaunch methods (null
 * where the platform has none).
 */
object RecreationCompat {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * runCatching turns a missing class into null, and then every threadMethod lookup gives null
     * as well.
     */
    private val activityThread: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    @JvmField
    val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    @JvmField
    val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }

    @JvmField
    val stopMethod: Method? = threadMethod("performStopActivity", 3)

    @JvmField
    val legacyStopMethod: Method? = threadMethod("performStopActivity", 2)

    @JvmField
    val relaunchMethod: Method? = threadMethod("requestRelaunchActivity", 9)

    /**
     * The first declared method that matches both name and parameter count wins; the count alone
     * tells the three- and two-argument performStopActivity apart.
     */
    private fun threadMethod(name: String, parameters: Int): Method? =
        activityThread?.declaredMethods?.firstOrNull { it.name == name && it.parameterTypes.size == parameters }
            ?.apply { isAccessible = true }
}
