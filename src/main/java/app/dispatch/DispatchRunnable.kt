/*
 * Runs one of many unrelated small jobs through a single Runnable. The integer kind chosen at
 * construction selects a branch in run(), and that branch casts target to the type it expects. The
 * branches share no state. Each reads and changes only its own target, and kind 15 hands off to
 * saveQueue(). A kind paired with a target of the wrong type fails with a ClassCastException when
 * run() reaches the cast, and any kind outside 0 to 23 falls into the last branch, which treats
 * target as an AppOpenManager.
 */
package app.dispatch

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.RemoteException
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.G_2
import at.grabner.circleprogress.CircleProgressView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import java.io.ByteArrayInputStream
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import app.appopen.AdShowCallback
import app.appopen.AppOpenManager
import component.ActivityTask
import component.DeferredRunner
import config.ConfigListener
import controls.ActionScheduler
import demo.DemoStep
import executors.TaskExecutor
import input.DropdownIcon
import input.IconToggle
import jobs.ScheduledJob
import app.version.AnalyticsLogger
import metadata.MarkedReferenceHolder
import model.ControlBarBinding
import model.IntentRequest
import runners.IndexedTask
import sheet.SheetStateSettler
import shared.EqualizerBinding
import shared.QueueStore
import storage.KeyValueMap
import storage.KeyValueStore
import streams.StreamHandler
import support.AdEventListener
import support.FontLoadTask
import tasks.PostedTask
import androidx.core.os.TraceCompat as Tracing
import views.SeekBarBinding
import work.DeferredWork
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.DemoActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.VerticalSeekBar

/**
 * Generic Runnable that executes a stored operation identified by an integer kind.
 */
class DispatchRunnable(val kind: Int, val target: Any) : Runnable {

    /**
     * Wraps a plain function as kind 19, so run() just invokes it; the function's return value is
     * dropped.
     */
    constructor(action: Function0<*>) : this(19, action)

    /**
     * Holding the queue's monitor for the whole loop stops other code that locks the same deque
     * from changing it mid-iteration. For entries "a" and "b" with separator ";", the stored
     * string is "a;b;", trailing separator included, and an empty queue stores an empty string.
     * commit() writes synchronously and its boolean result is ignored.
     */
    private fun saveQueue() {
        // Writes the queued entries, each followed by the separator, under the store's key.
        val store = target as QueueStore
        synchronized(store.queue as ArrayDeque<*>) {
            val editor = (store.prefs as SharedPreferences).edit()
            val key = store.key as String
            val builder = StringBuilder()
            @Suppress("UNCHECKED_CAST")
            for (s in store.queue as ArrayDeque<String>) {
                builder.append(s)
                builder.append(store.separator as String)
            }
            editor.putString(key, builder.toString()).commit()
        }
    }

    /**
     * Each call runs exactly one branch chosen by kind, and the cast at the top of that branch is
     * the only check of the target's type.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: Activity recreation
                // Skips recreation if the activity is finishing.
                val activity = target as Activity
                if (activity.isFinishing) return

                // Use API-level specific recreation.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate()
                } else {
                    // On API 26 and 27 the activity is relaunched through the reflective relaunch
                    // method; on lower levels the same setup wraps a plain recreate() instead.
                    val isCompatibility = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                    val relaunch = RecreationCompat.relaunchMethod
                    // This condition guarantees relaunch is non-null whenever isCompatibility is
                    // true, which the relaunch!! below relies on. Without either stop method from
                    // RecreationCompat, the whole reflective path is skipped.
                    if (!isCompatibility || relaunch != null) {
                        if (RecreationCompat.stopMethod != null || RecreationCompat.legacyStopMethod != null) {
                            try {
                                // Reads two values from the activity by reflection; if either is
                                // null the path is abandoned and control falls through to the
                                // plain recreate() at the end.
                                val mDestroyed = RecreationCompat.tokenField.get(activity)
                                val activityThread =
                                    if (mDestroyed != null) RecreationCompat.mainThreadField.get(activity) else null
                                if (mDestroyed != null && activityThread != null) {
                                    val application = activity.application
                                    // The callbacks object is registered on the application before
                                    // the relaunch, and the task carrying it and the token is
                                    // posted first, so it is queued ahead of the second task,
                                    // which carries the application and the callbacks.
                                    val cb = RecreationCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(cb)

                                    RecreationCompat.mainHandler.post(PostedTask(cb, 1, mDestroyed))
                                    try {
                                        if (isCompatibility) {
                                            // Calls the reflective method on the activity thread,
                                            // passing the token along with fixed null, zero and
                                            // false arguments.
                                            relaunch!!.invoke(activityThread, mDestroyed, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Posted in finally so it is queued even when the relaunch
                                        // or recreate() throws.
                                        RecreationCompat.mainHandler.post(PostedTask(application, 2, cb))
                                    }
                                    // Returns only once the reflective path has run; any Throwable
                                    // inside it is swallowed, and control falls through to the
                                    // plain recreate() below.
                                    return
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                    // Reached below API 28 when a reflective method or value is missing or the
                    // reflective path threw.
                    activity.recreate()
                }
            }
            1 -> {
                // Kind 1: Schedules action 0.
                val engine = target as ActionScheduler
                engine.scheduleAction(0)
            }
            2 -> {
                // Kind 2: VerticalSeekBar layout alignment
                // Places the thumb and the track overlay for the current progress.
                val seekBar = target as VerticalSeekBar
                val consumer = seekBar.binding
                val scaleParams = (consumer.primary as CardView).getLayoutParams() as FrameLayout.LayoutParams
                // Usable travel is the bar height minus the track card's top and bottom margins,
                // so a 500 px bar with 20 px margins leaves 460 px.
                val scrollableDistance = seekBar.getHeight() - scaleParams.topMargin - scaleParams.bottomMargin

                // Integer arithmetic, measured from the top: at progress 25 of max 100 the thumb's
                // top margin is 460 - 25*460/100 = 345, progress 0 gives 460 (the bottom) and full
                // progress gives 0.
                val availableTokens = scrollableDistance - (seekBar.getProgress() * scrollableDistance / seekBar.maxValue)
                val thumbParams = (consumer.container as FrameLayout).getLayoutParams() as FrameLayout.LayoutParams
                thumbParams.topMargin = availableTokens

                // With centerThumb the threshold is half the thumb container's height, so a 40 px
                // thumb and a 20 px top margin give threshold 20 and no shift. Without centerThumb
                // the threshold is 0, and the thumb moves down by the whole 20 px, giving 365 in
                // the example above.
                val threshold = if (seekBar.centerThumb) (consumer.container as FrameLayout).getMeasuredHeight() / 2 else 0
                if (scaleParams.topMargin > threshold) {
                    thumbParams.topMargin += scaleParams.topMargin - threshold
                }
                (consumer.container as FrameLayout).setLayoutParams(thumbParams)

                // Shift the overlay by the part of the track above the progress.
                val trackProgressHeight = ((consumer.root as View).getHeight() * (seekBar.maxValue - seekBar.getProgress())) / seekBar.maxValue
                (consumer.secondary as View).setTranslationY(trackProgressHeight.toFloat())

                // The overlay shift uses the root's height, so a 400 px root at progress 25 of 100
                // moves the overlay down 400*75/100 = 300 px. The listener is notified only after
                // both views are placed, and invalidate() then redraws the bar.
                val listener = seekBar.onProgressChanged
                listener?.invoke(seekBar.getProgress(), seekBar)
                seekBar.invalidate()
            }
            3 -> {
                // Kind 3: Writes the marked map, if any, to the store.
                val holder = target as MarkedReferenceHolder
                @Suppress("UNCHECKED_CAST")
                (holder.pendingTask as AtomicReference<Any?>).set(null)

                var snapshot: Map<String, String>? = null
                // The mark test, the snapshot and the unmark happen together under the holder's
                // monitor, so a mark set by code locking the same holder either lands in this
                // snapshot or stays set for a later run. The reference itself is kept, and only
                // the mark is cleared.
                synchronized(holder) {
                    @Suppress("UNCHECKED_CAST")
                    val marked = holder.markedMap as AtomicMarkableReference<Any?>
                    if (marked.isMarked) {
                        snapshot = (marked.reference as KeyValueMap).snapshot()
                        marked.set(marked.reference as KeyValueMap, false)
                    }
                }

                // The write runs outside the lock, and nothing is written when the map was not
                // marked.
                val q = snapshot
                if (q != null) {
                    val writer = holder.writer as SeekBarBinding
                    (writer.primary as KeyValueStore).write(writer.secondary as String, q, holder.mode)
                }
            }
            4 -> {
                // Kind 4: Lifecycle pause and stop dispatch.
                val observer = target as G_2
                val pausedBefore = observer.r
                val impl = observer.v

                if (pausedBefore == 0) {
                    observer.s = true
                    impl.d(androidx.lifecycle.l_2.ON_PAUSE)
                }
                if (observer.q == 0 && observer.s) {
                    impl.d(androidx.lifecycle.l_2.ON_STOP)
                    observer.t = true
                }
            }
            5 -> {
                // Kind 5: Emoji font and metadata loading.
                val task = target as FontLoadTask
                // Returns at once when no callback is set; the lock is held only for this read, so
                // the fetch below runs unlocked.
                synchronized(task.lock) {
                    if (task.callback == null) return
                }
                try {
                    val response = task.fetchFont()
                    val code = response.resultCode
                    // A result code of 2 only waits for any current holder of the lock to release
                    // it. Because 2 is not 0, the next check still throws, so that case ends in
                    // onFailed with the message ending "(2)".
                    if (code == 2) {
                        synchronized(task.lock) {
                            // Only waits for the lock.
                        }
                    }
                    if (code != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($code)")
                    }
                    // Trace sections nest: the build section opens first, the font-info section
                    // closes right after the typeface is made, the repo section wraps the Pair
                    // creation, and the outer finally closes the build section, so each begin has
                    // one end even when something throws.
                    val meta = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        Tracing.beginSection("TypefaceCompat.createFromFontInfo")
                        val emojiStream = try {
                            androidx.core.graphics.TypefaceCompat.createFromFontInfo(task.context, null, arrayOf(response), 0)
                        } finally {
                            Trace.endSection()
                        }
                        // The typeface and the memory-mapped file must both be present; if either
                        // is null, the RuntimeException reaches the catch below like any other
                        // failure.
                        val buffer = androidx.core.graphics.TypefaceCompatUtil.mmap(task.context, null, response.uri)
                        if (buffer == null || emojiStream == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            Pair(emojiStream, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The callback is read again under the lock, so if it was cleared during the
                    // fetch, neither onLoaded nor onFailed runs. release() follows the callback on
                    // both the success path and the failure path.
                    synchronized(task.lock) {
                        task.callback?.onLoaded(meta)
                    }
                    task.release()
                } catch (t: Throwable) {
                    synchronized(task.lock) {
                        task.callback?.onFailed(t)
                    }
                    task.release()
                }
            }
            6 -> {
                // Kind 6: Submits a follow-up task to the job's executor.
                val task = target as ScheduledJob
                (task.executor as TaskExecutor).submit(IndexedTask(16, task))
            }
            7 -> {
                // Kind 7: Runs and clears the pending runnable.
                val wrapper = target as DeferredRunner
                // If run() throws, the field is not cleared; when pending is already null, this
                // branch only repeats the null assignment.
                wrapper.pending?.run()
                wrapper.pending = null
            }
            8 -> {
                // Kind 8: Activity task execution.
                val processor = target as ActivityTask
                ActivityTask.execute(processor)
            }
            9 -> {
                // Kind 9: Stream handling.
                val stream = target as ByteArrayInputStream
                StreamHandler.handle(stream)
            }
            10 -> {
                // Kind 10: Deferred work processing.
                val syncer = target as DeferredWork
                syncer.process()
            }
            11 -> {
                // Kind 11: Time picker update.
                val picker = target as e_2
                picker.m()
            }
            12 -> {
                // Kind 12: Carousel layout update.
                val layout = target as CarouselLayoutManager
                layout.n0()
            }
            13 -> {
                // Kind 13: Shows the soft keyboard for the view.
                val editText = target as View
                val imm = editText.context.getSystemService(InputMethodManager::class.java)
                imm.showSoftInput(editText, 1)
            }
            14 -> {
                // Kind 14: Side sheet settle routine.
                val state = target as SheetStateSettler
                // The flag is cleared before anything else is checked.
                state.pending = false
                val beh = state.behavior as SideSheetBehavior<*>
                val animator = beh.i
                // While continueSettling() reports more movement, the same target state is
                // scheduled again, so settling repeats across posts until it stops.
                if (animator != null && animator.continueSettling()) {
                    state.schedule(state.targetState)
                } else if (beh.h == 2) {
                    beh.r(state.targetState)
                }
            }
            15 -> {
                // Kind 15: Saves the queue to shared preferences.
                saveQueue()
            }
            16 -> {
                // Kind 16: Service timeout warning.
                val daemon = target as IntentRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + daemon.intent.action + " finishing.")
                // Logs under the FirebaseMessaging tag with the intent's action, then completes
                // with null without waiting for the processing to finish.
                daemon.completion.complete(null)
            }
            17 -> {
                // Kind 17: Creates the app open ad manager.
                val app = target as AppBooster
                val manager = AppOpenManager(app)
                // The show attempt runs before the manager is stored in adController, so during
                // that call the application still holds its previous value.
                manager.showAdIfAvailable(app.getApplicationContext())
                app.adController = manager
            }
            18 -> {
                // Kind 18: Demo screen setup, then delayed demo steps.
                val secondColors = IntArray(7)
                val firstColors = IntArray(7)
                val activity = target as DemoActivity
                ((activity.binding.controls as ControlBarBinding).button as ImageButton).isSelected = true
                ((activity.binding.equalizer as EqualizerBinding).firstIcon as ImageView).isSelected = true
                ((activity.binding.equalizer as EqualizerBinding).secondIcon as ImageView).isSelected = true
                ((activity.binding.equalizer as EqualizerBinding).firstText as TextView).setTextColor(activity.getColor(2131100474))
                ((activity.binding.equalizer as EqualizerBinding).firstDial as CircleProgressView).setSeekModeEnabled(false)
                val firstDial = (activity.binding.equalizer as EqualizerBinding).firstDial as CircleProgressView
                // Each dial gets seven bar colors: the first two entries share one color, the next
                // two a second and the last three a third. Both dials get the same sequence, each
                // is set to non-seek mode before recoloring, and invalidate() redraws it.
                firstColors[0] = activity.resources.getColor(2131099770)
                firstColors[1] = activity.resources.getColor(2131099770)
                firstColors[2] = activity.resources.getColor(2131099771)
                firstColors[3] = activity.resources.getColor(2131099771)
                firstColors[4] = activity.resources.getColor(2131099772)
                firstColors[5] = activity.resources.getColor(2131099772)
                firstColors[6] = activity.resources.getColor(2131099772)
                firstDial.setBarColor(*firstColors)
                ((activity.binding.equalizer as EqualizerBinding).firstDial as CircleProgressView).invalidate()
                ((activity.binding.equalizer as EqualizerBinding).secondText as TextView).setTextColor(activity.getColor(2131100474))
                ((activity.binding.equalizer as EqualizerBinding).secondDial as CircleProgressView).setSeekModeEnabled(false)
                val secondDial = (activity.binding.equalizer as EqualizerBinding).secondDial as CircleProgressView
                secondColors[0] = activity.resources.getColor(2131099770)
                secondColors[1] = activity.resources.getColor(2131099770)
                secondColors[2] = activity.resources.getColor(2131099771)
                secondColors[3] = activity.resources.getColor(2131099771)
                secondColors[4] = activity.resources.getColor(2131099772)
                secondColors[5] = activity.resources.getColor(2131099772)
                secondColors[6] = activity.resources.getColor(2131099772)
                secondDial.setBarColor(*secondColors)
                ((activity.binding.equalizer as EqualizerBinding).secondDial as CircleProgressView).invalidate()
                // Each delay counts from this run, not from the previous step, so the steps fire
                // about 500 ms, 2500 ms and 3600 ms after setup, with step values 1, 2 and 8.
                activity.runDelayed(500L, DemoStep(activity, 1))
                activity.runDelayed(2500L, DemoStep(activity, 2))
                activity.runDelayed(3600L, DemoStep(activity, 8))
            }
            19 -> {
                // Kind 19: Invokes the stored function.
                (target as Function0<*>).invoke()
            }
            20 -> {
                // Kind 20: Shows the end icon.
                val adapter = target as IconToggle
                adapter.setIconVisible(true)
            }
            21 -> {
                // Kind 21: Dropdown icon sync with the popup state.
                val watcher = target as DropdownIcon
                // The live popup state is read once here, so the icon and the stored popupShowing
                // match after this run.
                val active = watcher.autoCompleteView.isPopupShowing
                watcher.setIconChecked(active)
                watcher.popupShowing = active
            }
            22 -> {
                // Kind 22: Text input component forced layout.
                val box = target as TextInputLayout
                // editText!! throws a NullPointerException when the layout holds no edit text.
                box.editText!!.requestLayout()
            }
            23 -> {
                // Kind 23: Config update notification.
                (target as ConfigListener).onUpdate("Remote Config or premium")
            }
            else -> {
                // Kind 24: Shows the app open ad when one is available.
                val manager = target as AppOpenManager
                // The ad logic runs only when there is a current activity; without one, the branch
                // only resets isDisabled below.
                val current = manager.currentActivity
                if (current != null) {
                    val l = AdEventListener()
                    // State read for logging; the log call takes no arguments.
                    manager.activityStack.size
                    val shownActivity = manager.currentActivity
                    manager.isAdAvailable()
                    val loadedAd = manager.appOpenAd
                    current.toString()
                    Objects.toString(shownActivity)
                    Objects.toString(loadedAd)
                    AnalyticsLogger.instance.log()
                    // There are three outcomes: an ad that is already showing is only logged, a
                    // missing ad leads to showAdIfAvailable() for the current activity, and a
                    // loaded ad is shown directly.
                    if (manager.isShowingAd) {
                        current.toString()
                        AnalyticsLogger.instance.log()
                    } else if (!manager.isAdAvailable()) {
                        AnalyticsLogger.instance.log()
                        manager.showAdIfAvailable(current)
                    } else {
                        Log.d(manager.logTag, "Will show ad.")
                        val ad = manager.appOpenAd!!
                        // The listener created above is passed, together with the manager and the
                        // activity, into the show callback.
                        val cb = AdShowCallback(manager, current, l)
                        // The callback is attached before the show, so any callback the show
                        // triggers reaches cb.
                        ad.setFullScreenContentCallback(cb)
                        ad.show(current)
                    }
                }
                // Reset after any of the outcomes above, including when no activity is current.
                manager.isDisabled = false
            }
        }
    }
}
