// runInScope below reaches kotlinx.coroutines internals (ScopeCoroutine, CompletedExceptionally).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.util2

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import app.adapter.ChoiceAdapter
import app.choice.ChoiceClickListener
import app.fragment.DialogDismissClickListener
import app.fragment.LoudnessWarningDismissListener
import app.fragment.VolumeFragment
import app.toast.ToastRunnable
import app.util.VolumeUiHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import storage.AppPreferences

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.unboxState
import java.util.concurrent.CompletableFuture

import org.json.JSONException
import org.json.JSONObject

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.MusicNotificationListenerService

abstract class AppUtils {

    abstract fun onError(tr: Throwable)

    abstract fun onResult(value: Any?)

    companion object {
        // Holds the context class loader read from the GmsDynamite thread. It stays null until a
        // lookup returns a non-null loader, so a null result makes the next call try the read
        // again.
        @JvmField
        var cachedClassLoader: ClassLoader? = null

        // Remembers the thread whose loader is read, so later calls skip the thread-group search.
        // It is also written when the search finds nothing, which leaves it null and makes the
        // next call search again.
        @JvmField
        var dynamiteThread: Thread? = null

        @JvmStatic
        fun getDynamiteClassLoader(): ClassLoader? {
            // The lock on the class object lets concurrent callers share one lookup. Steps, in
            // order: take the main thread's group, find or create a "dynamiteLoader" group under
            // it, find or create a "GmsDynamite" thread in that group, read that thread's context
            // class loader, and cache it.
            synchronized(AppUtils::class.java) {
                if (cachedClassLoader == null) {
                    var thread = dynamiteThread
                    var loader: ClassLoader? = null
                    if (thread == null) {
                        val threadGroup = Looper.getMainLooper().thread.threadGroup
                        if (threadGroup == null) {
                            thread = null
                        } else {
                            // Enumeration and creation run under a second lock on the Void class
                            // object, so any other code that locks on that same object is
                            // serialized with this step.
                            synchronized(Void::class.java) {
                                try {
                                    // The array is sized from activeGroupCount's estimate, and
                                    // enumerate fills it with subgroups found recursively. A
                                    // "dynamiteLoader" group nested at any depth under the main
                                    // group therefore matches.
                                    val count = threadGroup.activeGroupCount()
                                    val groups = arrayOfNulls<ThreadGroup>(count)
                                    threadGroup.enumerate(groups)

                                    // Locate the dynamiteLoader thread group
                                    var dynamiteGroup: ThreadGroup? = null
                                    for (group in groups) {
                                        if ("dynamiteLoader" == group!!.name) {
                                            dynamiteGroup = group
                                            break
                                        }
                                    }
                                    if (dynamiteGroup == null) {
                                        // The new group becomes a child of the main thread's
                                        // group, so a later search finds it by name.
                                        dynamiteGroup = ThreadGroup(threadGroup, "dynamiteLoader")
                                    }

                                    // Find the GmsDynamite thread inside
                                    val dynamiteCount = dynamiteGroup.activeCount()
                                    // Threads in the group are also enumerated recursively, so a
                                    // "GmsDynamite" thread in a nested subgroup is found too.
                                    val dynamiteThreads = arrayOfNulls<Thread?>(dynamiteCount)
                                    dynamiteGroup.enumerate(dynamiteThreads)
                                    for (t in dynamiteThreads) {
                                        if ("GmsDynamite" == t!!.name) {
                                            thread = t
                                            break
                                        }
                                    }

                                    // Create a new thread if none exists, started with null context class loader
                                    if (thread == null) {
                                        // The thread has no runnable, so it ends right after
                                        // starting. What is used afterwards is the reference kept
                                        // in dynamiteThread and its context class loader, which is
                                        // set to null before start.
                                        val newThread = Thread(dynamiteGroup, "GmsDynamite")
                                        thread = newThread
                                        newThread.setContextClassLoader(null)
                                        newThread.start()
                                    }
                                } catch (e: SecurityException) {
                                    // If enumeration is not permitted, the failure is only logged.
                                    // thread keeps whatever was found before the exception,
                                    // possibly null, and no exception reaches the caller.
                                    Log.w("DynamiteLoaderV2CL",
                                        "Failed to enumerate thread/threadgroup ${e.message}")
                                }
                            }
                        }
                        // This is written even when thread is null, so a failed search is retried
                        // on the next call.
                        dynamiteThread = thread
                    }

                    if (thread != null) {
                        // At this point dynamiteThread and thread refer to the same object, so the
                        // loader is read while holding that thread's monitor.
                        synchronized(thread!!) {
                            try {
                                loader = dynamiteThread!!.contextClassLoader
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL",
                                    "Failed to get thread context classloader ${e.message}")
                            }
                        }
                    }
                    // A null loader leaves the cache empty. The next call then repeats the read,
                    // but skips the search when dynamiteThread is already set.
                    cachedClassLoader = loader
                }
                return cachedClassLoader
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(any: Any?, str: String) {
            // Throws with the caller's message instead of returning a flag, so code after the call
            // can treat the value as non-null.
            if (any == null) {
                throw NullPointerException(str)
            }
        }

        @JvmStatic
        fun setupNotificationDelegation(context: Context) {
            // The flag makes the setup run once. Because it is only written on API 29 and above,
            // the check further down is repeated on every call on older devices.
            if (context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getBoolean("proxy_notification_initialized", false)) {
                return
            }
            // Delegation defaults to true when the package manager is null, when the application
            // info is null, when the manifest has no such meta-data key, or when the package
            // lookup fails. Only an explicit meta-data value can turn it off.
            val isDelegationEnabled = try {
                val applicationContext = context.applicationContext
                val packageManager = applicationContext.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(
                        applicationContext.packageName,
                        PackageManager.GET_META_DATA)
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        if (metaData != null &&
                            metaData.containsKey("firebase_messaging_notification_delegation_enabled"))
                            applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                        else true
                    } else true
                } else true
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }

            if (Build.VERSION.SDK_INT >= 29) {
                // A non-null delegate lets the named package post notifications on this app's
                // behalf. Null clears any delegate set earlier.
                context.getSystemService(NotificationManager::class.java).notificationDelegate = if (isDelegationEnabled) "com.google.android.gms" else null
                context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit().putBoolean("proxy_notification_initialized", true).apply()
            }
        }

        /** Whether the booster's foreground service of the given package is running. */
        @JvmStatic
        fun isServiceRunning(context: Context, packageName: String): Boolean {
            // The getRunningServices call is deprecated. On newer Android versions it lists only
            // the caller's own services, so matches for other packages are limited there.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            @Suppress("DEPRECATION")
            return activityManager.getRunningServices(Int.MAX_VALUE).any {
                // A service matches only when both parts agree. For example, packageName "p" needs
                // a service of package "p" whose class is exactly "p.services.ForegroundService".
                it.service.packageName == packageName && it.service.className == "$packageName.services.ForegroundService"
            }
        }

        /**
         * Warns before the booster goes to its maximum. Accepting stores loudWarn and applies the
         * top boost as the 500 % button does; LoudnessWarningDismissListener handles the dismissal
         * either way.
         */
        @JvmStatic
        fun showLoudnessWarningDialog(fragment: VolumeFragment) {
            val context = fragment.requireContext()
            val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.loud_warning_title)
                .setMessage(R.string.loud_warning_message)
                .setPositiveButton(R.string.loud_warning_accept) { _, _ ->
                    createMediaSession(context).prefs.edit().putBoolean("loudWarn", true).apply()
                    // The preference write comes first, so loudWarn is saved even when the
                    // fragment's view is already gone. In that case the UI reset is skipped.
                    fragment.view?.let { VolumeUiHelper.resetToMaxVolume(fragment, 100f, fragment.binding.levelButtons.button500, it) }
                }
                .setNegativeButton(R.string.loud_warning_cancel, null)
                .setOnDismissListener(LoudnessWarningDismissListener(fragment))
                .create()
            dialog.show()
        }

        @JvmStatic
        fun getAudioManager(context: Context): AudioManager {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE)
            // This is an unchecked cast. A null or unexpected service object raises an exception
            // here rather than producing a null return.
            return audioManager as AudioManager
        }

        // Runs every collected clean-up; the first failure is thrown with later ones suppressed into it
        @JvmStatic
        suspend fun runMigrations(migrations: List<*>, api: suspend (List<*>, ArrayList<suspend () -> Unit>) -> Unit) {
            // The api lambda receives the migrations and fills this list. The clean-ups run only
            // after api returns, so an exception from api itself propagates and none of them run.
            val cleanUps = ArrayList<suspend () -> Unit>()
            api(migrations, cleanUps)
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (th: Throwable) {
                    // For example, with three clean-ups where the second and third fail, the
                    // second's throwable is thrown with the third's attached through
                    // addSuppressed. The first clean-up's success does not stop the others from
                    // running.
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = th
                    } else {
                        failure.addSuppressed(th)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }

        @JvmStatic
        fun updateClickableState(checkableImageButton: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            // Derived rules: clickable means the button already has a click listener.
            // Long-clickable means a long-click listener was passed in. Focusable is true when
            // either of those holds.
            val isClickable = checkableImageButton.hasOnClickListeners()
            var isLongClickable = true
            val longClickableFocus = onLongClickListener != null

            var isFocusable = isLongClickable
            // Trace: no click listener but a long listener gives focusable true, clickable and
            // pressable false, long-clickable true. With neither listener, every flag becomes
            // false.
            if (!isClickable) {
                if (!longClickableFocus) {
                    isLongClickable = false
                }
                isFocusable = isLongClickable
            }

            checkableImageButton.setFocusable(isFocusable)
            checkableImageButton.setClickable(isClickable)
            checkableImageButton.setPressable(isClickable)
            checkableImageButton.setLongClickable(longClickableFocus)

            // Accessibility follows focusability, so a button that can be neither clicked nor
            // long-clicked is hidden from accessibility services.
            checkableImageButton.importantForAccessibility = if (!isFocusable) {
                ImageView.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                ImageView.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        @JvmStatic
        fun fetchRemoteConfig(): FirebaseRemoteConfig? {
            // If getInstance fails, for example because Firebase is not initialized, the result is
            // null. The method then skips both setup steps and returns null.
            val configInstance = runCatching {
                FirebaseRemoteConfig.getInstance()
            }.getOrNull()

            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // The value 3600 seconds means fetched values are reused for at least an hour before
            // another fetch is allowed.
            settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
            // Only the minimum fetch interval is carried over from the builder.
            val settings = settingsBuilder.build()
            if (configInstance != null) {
                configInstance.setConfigSettingsAsync(settings)
            }

            if (configInstance != null) {
                val mapOfDefaults = mapOf(
                    "show_buttons_inter_ad" to true,
                    "show_splash_inter_ad" to true,
                    "show_home" to true,
                    "show_player_native" to false,
                    "is_main_native_cache" to true,
                    "show_lang_native" to true,
                    "show_lang_native_media" to true,
                    "is_lang_native_ad_btn_on_top" to true,
                    "show_onboard_native_ad" to true,
                    "enable_music_feature" to false,
                    "show_onboard_screen" to true,
                    "show_lang_screen" to true,
                    "show_lang_first" to true,
                    "show_app_open" to false,
                    "show_rate_dialog_after_clicks" to 5,
                    "show_buttons_inter_after_count" to 2
                )

                val d2 = HashMap<String, String>()

                // Every default is stored as a string. For example, true becomes "true" and 5
                // becomes "5". The ByteArray branch decodes bytes with the platform charset, but
                // none of the values listed above are byte arrays.
                for ((key, value) in mapOfDefaults) {
                    if (value is ByteArray) {
                        d2[key] = String(value)
                    } else {
                        d2[key] = value.toString()
                    }
                }

                // The JSONObject is built only to check that the map can be processed and is then
                // discarded. The string map itself is what gets passed on.
                val defaultConfig = try {
                    JSONObject(d2 as Map<*, *>)
                    d2
                } catch (jSONException: JSONException) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "The provided defaults map could not be processed.",
                        jSONException
                    )
                    // On failure the instance is returned without defaults, but the settings call
                    // above has already been issued.
                    return configInstance
                }

                // Both the settings and the defaults calls are asynchronous, so the returned
                // instance may not have them applied yet when the caller first reads it.
                configInstance.setDefaultsAsync(HashMap<String, Any>(defaultConfig))
            }
            return configInstance
        }

        @JvmStatic
        fun showToast(n: Int, context: Context, text: String) {
            // The toast is skipped for an activity that is finishing or destroyed. Any
            // non-activity context, such as the application context, always shows it. n is passed
            // straight to Toast.makeText as the duration.
            if (context is Activity) {
                val activityInstance = context as Activity
                val status = activityInstance.isFinishing
                if (status) {
                    return
                }
                val destroyed = activityInstance.isDestroyed
                if (destroyed) {
                    return
                }
            }
            Toast.makeText(context, text, n).show()
        }

        // Wraps the deferred in a future that settles when the deferred completes
        @JvmStatic
        @OptIn(ExperimentalCoroutinesApi::class)
        fun toListenableFuture(deferred: Deferred<*>): CompletableFuture<Any?> {
            val future = CompletableFuture<Any?>()

            try {
                // The cause is non-null both on failure and on cancellation. getCompleted is
                // reached only when the deferred finished normally. If the deferred is already
                // complete when the handler is registered, the handler may run immediately.
                deferred.invokeOnCompletion { cause ->
                    if (cause != null) future.completeExceptionally(cause) else future.complete(deferred.getCompleted())
                }
            } catch (e: Exception) {
                // Any exception raised while registering the handler fails the future instead of
                // escaping to the caller.
                future.completeExceptionally(e)
            }
            return future
        }

        // This only builds a message and assumes i is already known to be out of range. A negative
        // index is reported before a negative size. Examples: i = -1 gives "index (-1) must not be
        // negative", and i = 7, size = 5 gives "index (7) must not be greater than size (5)".
        @JvmStatic
        fun badIndexMessage(i: Int, size: Int, string: String): String {
            if (i < 0) {
                return String.format("%s (%s) must not be negative", string, i)
            }
            // A negative size throws IllegalArgumentException directly instead of returning a
            // message.
            if (size < 0) {
                val message = StringBuilder(26)
                message.append("negative size: ")
                message.append(size)
                throw IllegalArgumentException(message.toString())
            }
            return String.format(
                "%s (%s) must not be greater than size (%s)",
                string,
                i,
                size
            )
        }

        // Valid indexes are 0 through size - 1, so a size of 0 rejects every index. Example: i =
        // 5, size = 5 fails with "index (5) must be less than size (5)".
        @JvmStatic
        fun checkElementIndex(i: Int, size: Int) {
            val message: String

            if (i < 0 || i >= size) {
                if (i < 0) {
                    message = String.format("%s (%s) must not be negative", "index", i)
                } else if (size < 0) {
                    val sizeErr = StringBuilder(26)
                    sizeErr.append("negative size: ")
                    sizeErr.append(size)
                    throw IllegalArgumentException(sizeErr.toString())
                } else {
                    message = String.format(
                        "%s (%s) must be less than size (%s)",
                        "index",
                        i,
                        size
                    )
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndex(i: Int, size: Int) {
            // A position may equal size, since it points just past the last element. With size 5,
            // the values 0 through 5 pass and 6 fails.
            if (i < 0 || i > size) {
                throw IndexOutOfBoundsException(badIndexMessage(i, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            val message: String

            // The start bound is checked before the end bound, and ordering is checked last.
            // Example: start = 3, end = 2, size = 5 passes both bound checks and fails with "end
            // index (2) must not be less than start index (3)".
            if (start < 0 || end < start || end > size) {
                message = if (start < 0 || start > size) {
                    badIndexMessage(start, size, "start index")
                } else if (end < 0 || end > size) {
                    badIndexMessage(end, size, "end index")
                } else {
                    String.format(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun interleave(first: String, second: String): String {
            // first must be as long as second or exactly one character longer. For example, "ab"
            // with "abc" throws.
            if (first.length - second.length < 0 || first.length - second.length > 1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val sb = StringBuilder(first.length + second.length)
            // Characters alternate, starting with first. Example: "abc" and "12" give "a1b2c". Two
            // empty strings give "".
            for (index in first.indices) {
                sb.append(first[index])
                if (second.length > index) {
                    sb.append(second[index])
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun createMediaSession(context: Context): AppPreferences {
            // Simply returns what AppPreferences.createMediaSession gives. The loudness dialog
            // uses it to reach the prefs object.
            return AppPreferences.createMediaSession(context)
        }

        @JvmStatic
        fun showToastOnMainThread(context: Context, text: String) {
            try {
                // On the main thread the toast is shown directly. From any other thread a
                // ToastRunnable is posted to the main looper. In both paths the duration is 0,
                // which is Toast.LENGTH_SHORT.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    showToast(0, context, text)
                } else {
                    Handler(Looper.getMainLooper()).post(ToastRunnable(0, context, text))
                }
            } catch (ignored: Exception) {
            }
        }

        // Invokes the block directly and returns its result unless the scope is still waiting for children
        @JvmStatic
        fun runInScope(scope: kotlinx.coroutines.internal.ScopeCoroutine<Any?>, receiver: kotlinx.coroutines.internal.ScopeCoroutine<Any?>, block: Function2<Any?, Any?, Any?>): Any? {
            // A throw from the block is turned into a CompletedExceptionally state so it goes through makeCompletingOnce
            // like a normal result.
            val invoked = try {
                // The block gets the receiver as its first argument and the scope as its second,
                // the scope also serving as the continuation if the block suspends.
                block.invoke(receiver, scope)
            } catch (th: Throwable) {
                kotlinx.coroutines.CompletedExceptionally(th, false)
            }

            val suspended = COROUTINE_SUSPENDED
            // A suspended block completes the scope later through resumption, so the marker is
            // passed up unchanged.
            if (invoked === suspended) {
                return suspended
            }

            val state = scope.makeCompletingOnce(invoked)
            // While children of the scope are still running, the final state is delivered when
            // they finish. The caller suspends meanwhile.
            if (state === kotlinx.coroutines.COMPLETING_WAITING_CHILDREN) {
                return suspended
            }

            if (state is kotlinx.coroutines.CompletedExceptionally) {
                // A failure from the block or from a child is rethrown here as its original cause.
                throw state.cause
            }

            // unboxState unwraps the internal wrapper used for certain completed values, giving
            // back the plain result.
            return state.unboxState()
        }

        @JvmStatic
        fun getLongColumn(cursor: Cursor, columnName: String): Long {
            // getColumnIndex returns -1 for an unknown column name, and that -1 is passed
            // unchanged to getLong.
            val columnIndex = cursor.getColumnIndex(columnName)
            return cursor.getLong(columnIndex)
        }

        @JvmStatic
        fun getStringColumn(cursor: Cursor, columnName: String): String? {
            // As above, a missing column gives index -1. getString may return null for an SQL NULL
            // value, hence the nullable result.
            val columnIndex = cursor.getColumnIndex(columnName)
            return cursor.getString(columnIndex)
        }

        @JvmStatic
        fun showChoiceDialog(activity: Activity, arrayList: ArrayList<*>, onChoice: Function0<*>) {
            // Nothing is shown for an activity that is finishing or destroyed, because showing a
            // window there would fail.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }

            // An empty list shows a "no data" dialog instead. Its OK button, if present in the
            // layout, dismisses it through DialogDismissClickListener.
            if (arrayList.size == 0) {
                val mDialog = AlertDialog.Builder(activity)
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val inflateView = inflater.inflate(R.layout.layout_no_data_dialog, null)
                mDialog.setView(inflateView)

                val okButton: AppCompatButton? = inflateView.findViewById(R.id.ok_btn)
                val dialog = mDialog.create()

                app.util.AppUtils.sizeDialogWindow(dialog)
                dialog.window?.setBackgroundDrawableResource(R.color.tp_black_500_rounded_corners_18dp)
                dialog.show()
                // The listener is attached after show. findViewById may return null, in which case
                // the button has no handler.
                okButton?.setOnClickListener(DialogDismissClickListener(dialog, 0))
                return
            }

            val mDialog = AlertDialog.Builder(activity)
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inflateView = inflater.inflate(R.layout.layout_simple_list_dialog, null)
            mDialog.setView(inflateView)
            val dialog = mDialog.create()

            dialog.window?.setBackgroundDrawableResource(R.color.tp_black_500_rounded_corners_18dp)
            app.util.AppUtils.sizeDialogWindow(dialog)
            dialog.show()

            val recyclerView: RecyclerView? = inflateView.findViewById(R.id.recyclerView)

            recyclerView?.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
            // ChoiceClickListener receives both onChoice and the dialog, so a choice can run the
            // callback and close the dialog.
            val choiceClickListener = ChoiceClickListener(onChoice, dialog)
            val choiceAdapter = ChoiceAdapter()
            choiceAdapter.items = ArrayList()
            choiceAdapter.clickListener = choiceClickListener
            choiceAdapter.activity = activity
            recyclerView?.setAdapter(choiceAdapter)

            // The entries are filled only after the adapter is attached and the dialog shown, and
            // refresh is called last so the adapter picks them up.
            choiceAdapter.items = ArrayList()
            choiceAdapter.items?.addAll(arrayList)
            choiceAdapter.refresh()
        }

        @JvmStatic
        fun applyStatefulTint(layout: TextInputLayout, checkableImageButton: CheckableImageButton, colorStateList: ColorStateList?) {
            val drawable = checkableImageButton.getDrawable()

            // This returns early without tinting when there is no drawable, no colour list, or a
            // list that does not vary by state.
            if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful) return

            val transientState = layout.drawableState
            val copiedState = checkableImageButton.getDrawableState()

            val originalSize = transientState.size
            // The layout's state comes first, then the button's own. For example, [focused] plus
            // [checked] becomes [focused, checked]. The colour chosen is the one for that
            // combination, or the list's default if none matches.
            val mergedState = IntArray(originalSize + copiedState.size)
            System.arraycopy(transientState, 0, mergedState, 0, originalSize)
            System.arraycopy(copiedState, 0, mergedState, originalSize, copiedState.size)

            val color = colorStateList.getColorForState(mergedState, colorStateList.defaultColor)
            // mutate keeps the tint from spreading to other drawables that share the same constant
            // state.
            val wrapped = drawable.mutate()
            wrapped.setTintList(ColorStateList.valueOf(color))

            checkableImageButton.setImageDrawable(wrapped)
        }

        @JvmStatic
        fun tintIconButton(textInputLayout: TextInputLayout, checkableImageButton: CheckableImageButton, colorStateList: ColorStateList?, mode: PorterDuff.Mode?) {
            var drawable: Drawable? = checkableImageButton.getDrawable()

            if (drawable != null) {
                drawable = drawable.mutate()
                // A stateful list is resolved against the merged states into a single colour. Any
                // other list, including null, which clears the tint, is applied as it is.
                if (colorStateList != null && colorStateList.isStateful) {
                    val transientState = textInputLayout.drawableState
                    val copiedState = checkableImageButton.getDrawableState()

                    val innerSize = transientState.size
                    val mergedState = IntArray(innerSize + copiedState.size)
                    System.arraycopy(transientState, 0, mergedState, 0, transientState.size)
                    System.arraycopy(copiedState, 0, mergedState, transientState.size, copiedState.size)

                    val colorToUse = colorStateList.getColorForState(mergedState, colorStateList.defaultColor)
                    drawable!!.setTintList(ColorStateList.valueOf(colorToUse))
                } else {
                    drawable!!.setTintList(colorStateList)
                }

                // The tint mode is changed only when one is given, so a null mode keeps the
                // drawable's current mode.
                if (mode != null) {
                    drawable.setTintMode(mode)
                }
            }

            // The image is reset only when mutate returned a different object. When the button has
            // no drawable, the comparison is equal and nothing is set.
            if (checkableImageButton.getDrawable() !== drawable) {
                checkableImageButton.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        fun toScaleType(n: Int): ImageView.ScaleType {
            // The value 4, and any value outside the listed cases such as -1 or 7, gives CENTER.
            return when (n) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun notificationListenerSettingsIntent(packageName: String): Intent {
            // The component uses the service's fully qualified class name, which need not start
            // with the packageName argument.
            val name = MusicNotificationListenerService::class.java.name
            val intent: Intent

            if (Build.VERSION.SDK_INT >= 30) {
                // API 30 and above opens the detail screen for a single listener. The component is
                // flattened as "package/class", for example "p/<class name>".
                intent = Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS")
                intent.putExtra(
                    "android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME",
                    ComponentName(packageName, name).flattenToString()
                )
                return intent
            } else {
                // Older versions open the general listener list. The same "package/class" string
                // is put both directly in the extras and inside a bundle under
                // ":settings:show_fragment_args".
                intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                val fragKey = ":settings:fragment_args_key"
                val componentNameValue = "$packageName/$name"
                intent.putExtra(fragKey, componentNameValue)
                val wrapperArg = Bundle()
                wrapperArg.putString(fragKey, componentNameValue)
                intent.putExtra(":settings:show_fragment_args", wrapperArg)
                return intent
            }
        }
    }
}
