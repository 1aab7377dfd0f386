/*
 * Keeps the duration, context and text until run, then passes them unchanged to AppUtils.showToast
 * on whatever thread runs it.
 */
package app.toast

import android.content.Context
import app.util2.AppUtils

/** Shows a toast when run; posted to the main thread by AppUtils.showToastOnMainThread. */
class ToastRunnable(private val duration: Int, private val context: Context, private val text: String) : Runnable {
    override fun run() {
        AppUtils.showToast(duration, context, text)
    }
}
