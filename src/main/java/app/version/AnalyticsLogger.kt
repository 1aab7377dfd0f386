/*
 * Writes each call's arguments, joined into one string, to the Android log under a single tag; the
 * method name only chooses the log level.
 */
package app.version

import android.util.Log

/**
 * The app's debug logger. The call sites pass no message, only arguments; they are written to
 * the log at the level named by the call.
 */
object AnalyticsLogger {
    private const val TAG = "AppLog"

    /** The logger itself, for the call sites that reach it as AnalyticsLogger.instance. */
    val instance: AnalyticsLogger get() = this

    /** Kept for the call sites that touch the logger before logging; it needs no setup. */
    @JvmStatic fun prepare() {}

    /**
     * log, logEvent and debug all write at debug level; joinToString separates the arguments with
     * ", " and prints null as "null", and a call with no arguments logs an empty message.
     */
    @JvmStatic fun log(vararg args: Any?) { Log.d(TAG, args.joinToString()) }

    @JvmStatic fun logEvent(vararg args: Any?) { Log.d(TAG, args.joinToString()) }

    @JvmStatic fun debug(vararg args: Any?) { Log.d(TAG, args.joinToString()) }

    @JvmStatic fun info(vararg args: Any?) { Log.i(TAG, args.joinToString()) }

    @JvmStatic fun warn(vararg args: Any?) { Log.w(TAG, args.joinToString()) }

    @JvmStatic fun error(vararg args: Any?) { Log.e(TAG, args.joinToString()) }
}
