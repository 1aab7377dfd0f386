/*
 * Static helpers for a volume screen, plus unrelated utilities that share one companion object. A
 * preset or max-volume tap first detaches the seek bar listener, then writes the level to the
 * music stream and the seek bar. It then redraws the dial, checks one toggle button and reattaches
 * the listener, and finally advances the rate-dialog and interstitial click counters kept in
 * preferences. setupVolumeSeekBar and setupKnobListeners must run before those paths, since they
 * fill savedStreamVolume, volumeController and equalizerHelper. The other helpers cover a
 * class-wide segment pool guarded by a lock on the class, task combinators and blocking waits,
 * lenient string formatting, attribute colour and drawable lookup, and range arithmetic.
 */
package app.util

import com.bumptech.glide.manager.LifecycleListener
import androidx.core.view.ViewCompat
import app.tasks.AllTasksListener
import app.tasks.AwaitListener
import app.tasks.Task
import app.tasks.TaskExecutors
import app.tasks.TaskRunnable
import app.continuation.KnobTouchListener
import com.google.android.gms.ads.AdError
import app.checks.Preconditions
import kotlin.random.Random
import kotlin.ranges.IntRange
import app.logging.LoggerHolder
import app.config.RemoteConfigHolder
import app.text.ClassRef
import app.fragment.VolumeViewHelper
import knob.KnobClickListener
import knob.KnobTouchListener as CircleKnobTouchListener
import androidx.appcompat.content.res.AppCompatResources as ResourceColors
import app.databinding.VolumeRowBinding
import app.util2.AppUtils
import app.fragment.VolumeFragment
import app.fragment.VolumeButtonClickListener
import app.fragment.VolumeSeekBarListener
import app.equalizer.ui.ActionLambda
import app.ui.actions.DeferredAction
import androidx.appcompat.widget.TintTypedArray as AttributeHolder
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import app.shape.OffsetHolder

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewParent

import androidx.appcompat.widget.AppCompatToggleButton

import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.logging.Level
import java.util.logging.Logger

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.LoadingActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.VolumeChangedActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.InterAdsMKt.interAdLoad

/**
 * Base for screen helpers that Glide's lifecycle can drive: onStart, onStop, onPause and onEvent
 * do nothing unless overridden, and each subclass must supply prepareUi and refreshState.
 */
abstract class VolumeUiHelper : LifecycleListener {
    override fun onStart() {}

    override fun onStop() {}

    open fun onPause() {}

    abstract fun prepareUi();

    abstract fun refreshState();

    open fun onEvent(event: AdError) {}

    companion object {
        // Head of the pool of recycled segments and the number of bytes it holds.
        var segmentPool: Segment? = null
        /**
         * Grows by 8192 for each pooled segment and never passes 65536, so at most eight segments
         * sit in the pool; it changes only under the lock on the VolumeUiHelper class.
         */
        var poolByteCount: Long = 0L

        /**
         * Jumps the music stream to the seek bar's maximum. The seek bar and dial listeners are
         * detached first, so these programmatic changes are not echoed back as user moves, and
         * they are reattached only after the button state is set. Then the rate and ad counters
         * advance once for this tap.
         */
        @JvmStatic

        fun resetToMaxVolume(
            fragment: VolumeFragment,
            volumePercent: Float,
            presetButton: AppCompatToggleButton?,
            root: View
        ) {
            (fragment.activity as? MainActivity)?.musicBound = true
            (fragment.binding.notifHint as VolumeRowBinding).volumeSeekBar.setOnSeekBarChangeListener(null)
            fragment.binding.volumeCircle.setOnProgressChangedListener(null)
            // Any throwable from the audio call is caught here, so the seek bar, dial and button
            // updates below still run when the stream cannot be set.
            try {
                val audioManager = AppUtils.getAudioManager(fragment.requireContext())
                // Flags 0 set the index without showing the system volume panel or playing a
                // sound.
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    (fragment.binding.notifHint as VolumeRowBinding).volumeSeekBar.max,
                    0
                )
            } catch (t: Throwable) {
                Result.failure<Unit>(t)
            }
            (fragment.binding.notifHint as VolumeRowBinding).volumeSeekBar.progress =
                (fragment.binding.notifHint as VolumeRowBinding).volumeSeekBar.max
            // volumePercent only drives the dial, the knob angle and the loudness gain; the stream
            // itself was set to the maximum above.
            applyVolumeValue(fragment, volumePercent, root)
            selectButton(fragment, presetButton, root)
            (fragment.binding.notifHint as VolumeRowBinding).volumeSeekBar.setOnSeekBarChangeListener(fragment.volumeController)
            fragment.binding.volumeCircle.setOnProgressChangedListener(fragment.equalizerHelper)
            // The rate-dialog counter is advanced before the ad counter, so one tap can start both
            // the rate dialog and the ad flow.
            showRateDialogIfNeeded(fragment)
            handleButtonsAd(fragment)
        }

        /**
         * Converts a preset tap into a stream index. 30 and 60 become a share of
         * savedStreamVolume, 100 becomes savedStreamVolume itself, and any other value is used
         * unchanged as the index. The seek bar listener is detached while the progress and the
         * stream are written. Unlike resetToMaxVolume, the dial listener is left attached.
         */
        @JvmStatic

        fun setVolumeByPercent(
            fragment: VolumeFragment,
            percent: Float,
            presetButton: AppCompatToggleButton?,
            root: View
        ) {
            LoggerHolder.logger.debug()
            (fragment.activity as? MainActivity)?.musicBound = true
            (fragment.binding.notifHint as VolumeRowBinding).volumeSeekBar.setOnSeekBarChangeListener(null)
            try {
                // Each share is rounded half up, except that an exact .5 rounds down. With
                // savedStreamVolume 16 at 30%, 4.8 plus 0.5 gives 5.3, which truncates to 5, and
                // the fraction 0.3 keeps 5.
                val volume = when (percent) {
                    30.0f -> {
                        val value =
                            (fragment.savedStreamVolume * 0.3f + 0.5f).toInt().let {
                                // The fraction left after truncating x plus 0.5 is zero only when
                                // x ends in exactly .5. In that case the truncated x is used
                                // instead: a product of 4.5 gives 5.0 with fraction 0, so 4 is
                                // chosen.
                                if ((fragment.savedStreamVolume * 0.3f + 0.5f - it) % 2 == 0f) {
                                    (fragment.savedStreamVolume * 0.3f).toInt()
                                } else it
                            }
                        value.toFloat()
                    }

                    // Same rounding at 60%: with savedStreamVolume 15 the product is 9.0, giving
                    // 9.5, truncated 9 with fraction 0.5, so 9 is kept.
                    60.0f -> {
                        val value =
                            (fragment.savedStreamVolume * 0.6f + 0.5f).toInt().let {
                                if ((fragment.savedStreamVolume * 0.6f + 0.5f - it) % 2 == 0f) {
                                    (fragment.savedStreamVolume * 0.6f).toInt()
                                } else it
                            }
                        value.toFloat()
                    }

                    100.0f -> {
                        // savedStreamVolume is set to the seek bar maximum in setupVolumeSeekBar,
                        // so 100 maps to that maximum.
                        fragment.savedStreamVolume
                    }

                    else -> percent
                }
                (fragment.binding.notifHint as VolumeRowBinding).volumeSeekBar.progress = volume.toInt()
                // The inner catch lets a failing stream write pass silently, while the outer catch
                // below also logs failures from the mapping or the seek bar.
                try {
                    val audioManager = AppUtils.getAudioManager(fragment.requireContext())
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        volume.toInt(),
                        0
                    )
                } catch (t: Throwable) {
                    Result.failure<Unit>(t)
                }
            } catch (t: Throwable) {
                Result.failure<Unit>(t)
                LoggerHolder.logger.error()
            }
            // The dial is reset to 0 after every preset, so the knob and the loudness gain drop
            // back to their starting point.
            applyVolumeValue(fragment, 0f, root)
            selectButton(fragment, presetButton, root)
            (fragment.binding.notifHint as VolumeRowBinding).volumeSeekBar.setOnSeekBarChangeListener(fragment.volumeController)
            showRateDialogIfNeeded(fragment)
            handleButtonsAd(fragment)
        }

        /**
         * Mirrors one dial value onto the dial, the session object's J, the knob rotation and the
         * loudness enhancer. The rotation maps 0 to -180 degrees and 100 to 100 degrees, a 280
         * degree sweep. The gain is value times 100 millibels, so 50 gives 5000 mB; it is skipped
         * when no enhancer exists. A throwable stops the remaining steps and is only logged.
         */
        @JvmStatic

        fun applyVolumeValue(fragment: VolumeFragment, value: Float, root: View) {
            try {
                fragment.binding.volumeCircle.setValue(value)
                val sessionCompat = AppUtils.createMediaSession(fragment.requireActivity())
                sessionCompat.J(value.toInt())
                fragment.binding.knobIndicator.rotation = (value * 2.8f) - 180f
                BoosterEffect.loudnessEnhancer?.setTargetGain((value.toInt()) * 100)
            } catch (t: Throwable) {
                Result.failure<Unit>(t)
                LoggerHolder.logger.error()
            }
        }

        /**
         * Makes the given toggle the only checked one among the four presets and four levels. All
         * eight are cleared first, so passing null leaves none checked. The row icon shows the off
         * image only for button0. Feedback then runs through refreshDisplay when the host is a
         * MainActivity.
         */
        fun selectButton(
            fragment: VolumeFragment,
            button: AppCompatToggleButton?,
            view: View
        ) {
            LoggerHolder.logger.debug()
            if (fragment.binding.presetButtons.button0 == button) {
                (fragment.binding.notifHint as VolumeRowBinding).volumeIcon.setImageDrawable(
                    fragment.resources.getDrawable(
                        R.drawable.volume_icon_off
                    )
                )
            } else {
                (fragment.binding.notifHint as VolumeRowBinding).volumeIcon.setImageDrawable(
                    fragment.resources.getDrawable(
                        R.drawable.volume_icon_minus
                    )
                )
            }

            fragment.binding.presetButtons.button0.isChecked = false
            fragment.binding.presetButtons.button30.isChecked = false
            fragment.binding.presetButtons.button60.isChecked = false
            fragment.binding.presetButtons.button100.isChecked = false
            fragment.binding.levelButtons.button125.isChecked = false
            fragment.binding.levelButtons.button250.isChecked = false
            fragment.binding.levelButtons.button375.isChecked = false
            fragment.binding.levelButtons.button500.isChecked = false
            button?.isChecked = true
            when (button?.id) {
            }

            (fragment.activity as? MainActivity)?.let { activity ->
                refreshDisplay(activity)
            }
        }

        /**
         * Counts button taps in the buttonCount preference (default 1) against the remote value N
         * from show_buttons_inter_after_count. With N = 3: count 1 calls I(2); count 2 with no
         * loaded ad starts a load and calls I(3); count 3 with the ad loaded shows it and calls
         * I(1). At count 3 with no ad, the last branch calls I(4), and the next tap sees 4 > 3 and
         * calls I(1).
         */
        fun handleButtonsAd(fragment: VolumeFragment) {
            val remoteConfig = RemoteConfigHolder.getInstance()
            val interAdShowCount = remoteConfig.getNumber("show_buttons_inter_after_count").toInt()
            Log.d("RateUsBottomSheet", "handleButtonsInterAd: >>>$interAdShowCount")

            val buttonCount = (AppUtils.createMediaSession(fragment.requireActivity()).r as SharedPreferences)
                .getInt("buttonCount", 1)
            // Show branch: the counter has reached N and the application already holds a loaded
            // interstitial.
            if (buttonCount == interAdShowCount && (fragment.requireActivity().application as AppBooster).secondInterAd != null) {
                val selectedVolumeLevel = when {
                    fragment.binding.presetButtons.button0.isChecked -> 0
                    fragment.binding.presetButtons.button30.isChecked -> 30
                    fragment.binding.presetButtons.button60.isChecked -> 60
                    fragment.binding.presetButtons.button100.isChecked -> 100
                    fragment.binding.levelButtons.button125.isChecked -> 125
                    fragment.binding.levelButtons.button250.isChecked -> 250
                    fragment.binding.levelButtons.button375.isChecked -> 375
                    fragment.binding.levelButtons.button500.isChecked -> 500
                    else -> null
                }
                // The level of whichever toggle is checked travels as the volumeLevel extra; with
                // none checked this activity is not started.
                selectedVolumeLevel?.let { volumeLevel ->
                    fragment.requireContext().startActivity(
                        Intent(fragment.requireContext(), VolumeChangedActivity::class.java)
                            .apply { putExtra("volumeLevel", volumeLevel) }
                    )
                }
                // LoadingActivity receives the buttonsInterAd type and is started after
                // VolumeChangedActivity.
                startLoadingActivity(
                    fragment.requireActivity(),
                    "buttonsInterAd"
                )
                AppUtils.createMediaSession(fragment.requireActivity()).I(
                    1
                )
            } else if ((AppUtils.createMediaSession(fragment.requireActivity()).r as SharedPreferences)
                    .getInt("buttonCount", 1) == interAdShowCount - 1 && (fragment.requireActivity().application as AppBooster).secondInterAd == null
            ) {
                ((fragment.requireActivity().application) as? AppBooster)?.let { application ->
                    val adCallback = DeferredAction(3, fragment)
                    if (application.secondInterAd == null) {
                        Log.d(
                            "VolumeBoosterAds===>>>",
                            "Booster-Buttons-Inter->buttonInterAdLoadCallInProg>${application.buttonInterAdLoading}"
                        )
                        // buttonInterAdLoading is set before interAdLoad, so repeated taps during
                        // a pending load do not start a second request.
                        if (!application.buttonInterAdLoading) {
                            Log.d("VolumeBoosterAds===>>>", "Booster-Buttons-Inter->onAdCalled")
                            application.buttonInterAdLoading = true
                            interAdLoad(
                                application,
                                "ca-app-pub-0000000000000000/0000000000",
                                null,
                                ActionLambda(5, application),
                                DeferredAction(8, adCallback),
                                DeferredAction(9, application),
                                "show_buttons_inter_ad"
                            )
                        }
                    }
                }
                // Both the preload branch and the final branch advance the counter by one; only
                // the show branch and the overshoot branch reset it to 1.
                AppUtils.createMediaSession(fragment.requireActivity()).I(
                    (AppUtils.createMediaSession(fragment.requireActivity()).r as SharedPreferences)
                        .getInt("buttonCount", 1) + 1
                )
            } else if ((AppUtils.createMediaSession(fragment.requireActivity()).r as SharedPreferences)
                    .getInt("buttonCount", 1) > interAdShowCount
            ) {
                AppUtils.createMediaSession(fragment.requireActivity()).I(
                    1
                )
            } else {
                AppUtils.createMediaSession(fragment.requireActivity()).I(
                    (AppUtils.createMediaSession(fragment.requireActivity()).r as SharedPreferences)
                        .getInt("buttonCount", 1) + 1
                )
            }
        }

        /**
         * Counts taps in countForRateDialog (default 0) and offers the rate dialog whenever the
         * new count is a multiple of show_rate_dialog_after_clicks. With a remote value of 5 the
         * 5th and 10th taps qualify. The fragment's isRotated flag is set before the dialog opens
         * and is never cleared here, so each fragment instance shows the dialog at most once. A
         * stored -1 switches the counting off entirely.
         */
        fun showRateDialogIfNeeded(fragment: VolumeFragment) {
            if ((AppUtils.createMediaSession(fragment.requireActivity()).r as SharedPreferences)
                    .getInt("countForRateDialog", 0) != -1
            ) {
                val count = AppUtils.createMediaSession(fragment.requireActivity())
                // apply() updates the in-memory preferences at once, so the value read back for
                // the modulo test below already includes this increment.
                val newCount = (AppUtils.createMediaSession(fragment.requireActivity()).r as SharedPreferences)
                    .getInt("countForRateDialog", 0) + 1
                (count.r as SharedPreferences).edit().putInt("countForRateDialog", newCount).apply()

                val clicksForRate = RemoteConfigHolder.getInstance()
                    .getNumber("show_rate_dialog_after_clicks")

                if ((AppUtils.createMediaSession(fragment.requireActivity()).r as SharedPreferences)
                        .getInt("countForRateDialog", 0) % clicksForRate == 0L
                ) {
                    if (!fragment.isRotated) {
                        fragment.isRotated = true
                        fragment.activity?.let { app.util.AppUtils.showRateUsDialog(it) }
                    }
                }
            }
        }

        /**
         * Must run before the preset paths: it sets the seek bar maximum to the music stream's
         * maximum index and copies that maximum into savedStreamVolume, which 100% maps to. It
         * also creates the volumeController that the other methods reattach after detaching it.
         * Any failure is caught, leaving those fields unset.
         */
        fun setupVolumeSeekBar(fragment: VolumeFragment, root: View) {
            try {
                val audioManager = AppUtils.getAudioManager(fragment.requireActivity())
                (fragment.binding.notifHint as VolumeRowBinding).volumeSeekBar.max =
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                fragment.savedStreamVolume =
                    (fragment.binding.notifHint as VolumeRowBinding).volumeSeekBar.max.toFloat()
                fragment.volumeController = VolumeSeekBarListener(fragment, root)
                (fragment.binding.notifHint as VolumeRowBinding).volumeSeekBar.setOnSeekBarChangeListener(fragment.volumeController)
            } catch (t: Throwable) {
                Result.failure<Unit>(t)
                t.toString()
                LoggerHolder.logger.debug()
            }
        }

        fun setupKnobListeners(fragment: VolumeFragment, root: View) {
            // Stored on the fragment so resetToMaxVolume can reattach the same listener after
            // detaching the dial's.
            fragment.equalizerHelper = VolumeViewHelper(fragment, 2, root)
            fragment.binding.volumeCircle.setOnProgressChangedListener(fragment.equalizerHelper)
            // The knob turns by touch (the dial's seek mode, which its layout set in the library).
            fragment.binding.volumeCircle.setSeekModeEnabled(true)
            // The click and touch listeners are built with the integer codes 1 and 3 and the
            // fragment.
            fragment.binding.volumeCircle.setOnKnobClickedListener(KnobClickListener(1, fragment))
            fragment.binding.volumeCircle.setOnKnobTouchListener(CircleKnobTouchListener(3, fragment))
        }

        /**
         * Gives the row icon and the eight toggles one shared listener class, told apart by an
         * integer code. The icon gets 1, the presets get 2 to 5 in order, the first three levels
         * get 6 to 8, and button500 gets 0.
         */
        fun setupButtonClickListeners(fragment: VolumeFragment, root: View) {
            (fragment.binding.notifHint as VolumeRowBinding).volumeIcon.setOnClickListener(
                VolumeButtonClickListener(1, fragment, root)
            )
            fragment.binding.presetButtons.button0.setOnClickListener(
                VolumeButtonClickListener(2, fragment, root)
            )
            fragment.binding.presetButtons.button30.setOnClickListener(
                VolumeButtonClickListener(3, fragment, root)
            )
            fragment.binding.presetButtons.button60.setOnClickListener(
                VolumeButtonClickListener(4, fragment, root)
            )
            fragment.binding.presetButtons.button100.setOnClickListener(
                VolumeButtonClickListener(5, fragment, root)
            )
            fragment.binding.levelButtons.button125.setOnClickListener(
                VolumeButtonClickListener(6, fragment, root)
            )
            fragment.binding.levelButtons.button250.setOnClickListener(
                VolumeButtonClickListener(7, fragment, root)
            )
            fragment.binding.levelButtons.button375.setOnClickListener(
                VolumeButtonClickListener(8, fragment, root)
            )
            fragment.binding.levelButtons.button500.setOnClickListener(
                VolumeButtonClickListener(0, fragment, root)
            )
        }

        /**
         * Maps an exact seek bar progress to a preset toggle. Any progress without a preset, such
         * as 45, clears every toggle through a null selection.
         */
        @JvmStatic

        fun selectPresetButton(
            progress: Int,
            fragment: VolumeFragment,
            root: View
        ) {
            when (progress) {
                0 -> selectButton(
                    fragment,
                    fragment.binding.presetButtons.button0,
                    root
                )

                // 31 and 62 are accepted along with 30 and 60, so a progress one or two steps off
                // a preset still lights that preset.
                30, 31 -> selectButton(
                    fragment,
                    fragment.binding.presetButtons.button30,
                    root
                )

                60, 62 -> selectButton(
                    fragment,
                    fragment.binding.presetButtons.button60,
                    root
                )

                100 -> selectButton(
                    fragment,
                    fragment.binding.presetButtons.button100,
                    root
                )

                else -> selectButton(
                    fragment,
                    null,
                    root
                )
            }
        }

        /**
         * Maps 25, 50, 75 and 100 to the 125, 250, 375 and 500 toggles. Any other value changes
         * nothing, not even clearing the current selection, unlike selectPresetButton.
         */
        @JvmStatic

        fun selectVolumeLevelButton(
            volumeLevel: Int,
            fragment: VolumeFragment,
            root: View
        ) {
            when (volumeLevel) {
                25 -> selectButton(
                    fragment,
                    fragment.binding.levelButtons.button125,
                    root
                )

                50 -> selectButton(
                    fragment,
                    fragment.binding.levelButtons.button250,
                    root
                )

                75 -> selectButton(
                    fragment,
                    fragment.binding.levelButtons.button375,
                    root
                )

                100 -> selectButton(
                    fragment,
                    fragment.binding.levelButtons.button500,
                    root
                )
            }
        }

        /**
         * Feedback for a volume or boost button: a short vibration when the settings' vibrate
         * switch is on, stronger unless the level is "weak".
         */
        fun refreshDisplay(activity: MainActivity) {
            val prefs = AppUtils.createMediaSession(activity).prefs
            // Vibration depends on the visitedAppBefore flag, which defaults to false, so nothing
            // vibrates until that flag has been stored.
            if (prefs.getBoolean("visitedAppBefore", false)) {
                // Only the exact string weak, which is also the default, gives 20 ms; any other
                // stored level gives 60 ms. A missing vibrator service skips the call.
                val millis = if (prefs.getString("vibrationlevel", "weak") == "weak") 20L else 60L
                (activity.getSystemService(Context.VIBRATOR_SERVICE) as? android.os.Vibrator)?.vibrate(millis)
            }
        }

        /**
         * Opens LoadingActivity, passing the interstitial type as the interAdType extra so that
         * screen knows which ad flow started it.
         */
        @JvmStatic

        fun startLoadingActivity(context: Context, interAdType: String) {
            val intent = Intent(context, LoadingActivity::class.java)
            intent.putExtra("interAdType", interAdType)
            context.startActivity(intent)
        }

        /**
         * Loads a class by name and builds it through its no-argument constructor. A missing class
         * becomes IllegalArgumentException. Any of the four reflective failures becomes
         * RuntimeException through throwInstantiationFailure. An instance that is not a
         * GlideModule also raises RuntimeException.
         */
        fun parseGlideModule(className: String): com.bumptech.glide.module.GlideModule {
            val moduleClass: Class<*> = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            // module starts as the Class object, but every catch branch throws, so only a
            // constructed instance reaches the type check below.
            var module: Any? = moduleClass
            try {
                module = moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiationFailure(moduleClass, e)
            } catch (e: IllegalAccessException) {
                throwInstantiationFailure(moduleClass, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiationFailure(moduleClass, e)
            } catch (e: InvocationTargetException) {
                throwInstantiationFailure(moduleClass, e)
            }
            if (module !is com.bumptech.glide.module.GlideModule) throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            return module
        }

        /**
         * Returning Nothing lets each catch above end without producing a value for module.
         */
        fun throwInstantiationFailure(moduleClass: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", e)
        }

        // Returns a detached segment to the pool unless it is shared or the pool is full.
        fun recycle(segment: Segment) {
            // Only detached segments may be pooled; any segment still linked to a neighbour is
            // rejected with IllegalArgumentException.
            if (segment.next != null || segment.prev != null) {
                throw IllegalArgumentException()
            }
            // A shared segment is dropped rather than pooled.
            if (segment.shared) {
                return
            }
            synchronized(VolumeUiHelper::class.java) {
                // When adding 8192 would pass 65536, the segment is simply not pooled and the
                // count stays unchanged.
                val newByteCount = poolByteCount + 8192L
                if (newByteCount <= 65536L) {
                    poolByteCount = newByteCount
                    segment.next = segmentPool
                    // pos and limit are reset to 0 so a reused segment starts with no readable
                    // bytes.
                    segment.pos = 0
                    segment.limit = 0
                    segmentPool = segment
                }
            }
        }

        // Takes a segment from the pool, or creates a new one when the pool is empty.
        fun take(): Segment {
            // Pops the head under the same class lock used by recycle. Clearing next hands out a
            // detached segment, matching the precondition recycle checks. A new Segment is built
            // outside the lock when the pool is empty.
            synchronized(VolumeUiHelper::class.java) {
                val segment = segmentPool
                if (segment != null) {
                    segmentPool = segment.next
                    segment.next = null
                    poolByteCount -= 8192L
                    return segment
                }
            }
            return Segment()
        }

        /**
         * Sums the elevation of every View ancestor: parents at elevation 2 and 4 give 6. The sum
         * is stored as parentOffset, and refresh runs only when it differs from the stored value,
         * so repeat calls with an unchanged hierarchy redraw nothing. A null or disabled config
         * skips everything.
         */
        fun updateParentOffset(view: View, drawable: OffsetHolder) {
            val config = drawable.state.config
            if (config != null && config.enabled) {
                var parent: ViewParent? = view.parent
                var offset = 0.0f
                while (parent is View) {
                    offset += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable.state
                if (state.parentOffset != offset) {
                    state.parentOffset = offset
                    drawable.refresh()
                }
            }
        }

        /**
         * Combines tasks into one result task. A null or empty list yields an already completed
         * task with a null result. Any null entry throws before a single listener is attached.
         * Every task reports success, failure and cancellation to one AllTasksListener, built with
         * the task count and the result task, on the direct executor.
         */
        fun whenAll(tasks: List<Task?>?): Task {
            if (tasks != null && !tasks.isEmpty()) {
                val iterator = tasks.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        throw NullPointerException("null tasks are not accepted")
                    }
                }
                val result = Task()
                val listener = AllTasksListener(tasks.size, result)
                for (task in tasks) {
                    val executor = TaskExecutors.directExecutor
                    task!!.addOnSuccessListener(executor, listener)
                    task.addOnFailureListener(executor, listener)
                    task.addOnCanceledListener(executor, listener)
                }
                return result
            }
            return forResult(null)
        }

        /**
         * No arguments yields a completed task holding an empty list. Otherwise the tasks go
         * through whenAll, and its completion is continued on the main executor by
         * KnobTouchListener built over the same list.
         */
        fun whenAllSuccess(vararg tasks: Task?): Task {
            if (tasks.size == 0) {
                return forResult(Collections.emptyList<Any>())
            }
            val collection: Collection<Task?> = Arrays.asList(*tasks)
            val executor = TaskExecutors.mainExecutor
            val result: Task
            if (collection != null && !collection.isEmpty()) {
                val list = collection as List<Task?>
                result = whenAll(list).continueWithTask(executor, KnobTouchListener(list))
            } else {
                result = forResult(Collections.emptyList<Any>())
            }
            return result
        }

        /**
         * Returns index plus 1 for index 0, 1 or 2, and 1 for any other index: 2 gives 3, while 5
         * or -1 gives 1.
         */
        fun valueForIndex(index: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (i in 0 until 3) {
                val value = values[i]
                val ordinal = value - 1
                if (value == 0) {
                    throw NullPointerException()
                }
                if (ordinal == index) {
                    return value
                }
            }
            return 1
        }

        /**
         * Reads a completed task: the result on success, CancellationException when canceled,
         * otherwise ExecutionException wrapping the task's exception. Callers check completion
         * first, as await does.
         */
        @Throws(ExecutionException::class)
        fun resultOf(task: Task): Any? {
            if (task.isSuccessful()) {
                return task.getResult()
            }
            if (task.canceled) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.getException())
        }

        // Substitutes each "%s" in the template with the next argument; leftover arguments are appended in brackets.
        fun lenientFormat(template: String, vararg args: Any?): String {
            // values refers to the vararg array itself, and the loop below stores each argument's
            // string form back into it.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var argIndex = 0
            var i = 0
            var length = 0
            // First pass turns every argument into a string: null becomes null, and a toString
            // that throws is logged as a warning and replaced by the class name, the identity hash
            // and the exception class.
            while (true) {
                length = values.size
                if (i >= length) {
                    break
                }
                var arg = values[i]
                if (arg == null) {
                    arg = "null"
                } else {
                    try {
                        arg = arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for " + objectToString, e
                            )
                        arg = "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
                values[i] = arg
                i++
            }
            // The capacity guesses 16 characters per argument on top of the template length.
            val builder = StringBuilder(template.length + length * 16)
            var start = 0
            var argCount = 0
            // Second pass fills placeholders left to right until either arguments or placeholders
            // run out. lenientFormat("a %s b %s", 1) gives a 1 b %s, because the unmatched
            // placeholder is left as text.
            while (true) {
                argCount = values.size
                if (argIndex >= argCount) {
                    break
                }
                val placeholder = template.indexOf("%s", start)
                if (placeholder == -1) {
                    break
                }
                builder.append(template, start, placeholder)
                builder.append(values[argIndex])
                start = placeholder + 2
                argIndex++
            }
            builder.append(template, start, template.length)
            // Extra arguments are appended after the template: lenientFormat("x %s", 1, 2, 3)
            // gives x 1 [2, 3].
            if (argIndex < argCount) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (j in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[j])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Blocks the calling thread until the task finishes, so it is rejected on the main thread
         * and on handler threads. An already complete task is read at once without attaching
         * listeners. Otherwise success, failure and cancellation all release the listener's latch,
         * and the untimed wait can last indefinitely.
         */
        fun await(task: Task): Any? {
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            Preconditions.checkNotHandlerThread()
            Preconditions.checkNotNull(task, "Task must not be null")
            if (task.isComplete()) {
                return resultOf(task)
            }
            val latchListener = AwaitListener()
            val executor = TaskExecutors.directExecutor
            task.addOnSuccessListener(executor, latchListener)
            task.addOnFailureListener(executor, latchListener)
            task.addOnCanceledListener(executor, latchListener)
            (latchListener.r as CountDownLatch).await()
            return resultOf(task)
        }

        /**
         * Same as await, but a latch not released within timeout raises TimeoutException, leaving
         * the task running with its listeners still attached.
         */
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun await(task: Task, timeout: Long, unit: TimeUnit): Any? {
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            Preconditions.checkNotHandlerThread()
            Preconditions.checkNotNull(task, "Task must not be null")
            Preconditions.checkNotNull(unit, "TimeUnit must not be null")
            if (task.isComplete()) {
                return resultOf(task)
            }
            val latchListener = AwaitListener()
            val executor = TaskExecutors.directExecutor
            task.addOnSuccessListener(executor, latchListener)
            task.addOnFailureListener(executor, latchListener)
            task.addOnCanceledListener(executor, latchListener)
            if (!(latchListener.r as CountDownLatch).await(timeout, unit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return resultOf(task)
        }

        /**
         * Returns at once with a pending task; the executor runs the callable through
         * TaskRunnable, built with the arguments 1 and false.
         */
        fun call(executor: Executor, callable: Callable<*>): Task {
            Preconditions.checkNotNull(executor, "Executor must not be null")
            val task = Task()
            executor.execute(TaskRunnable(task, callable, 1, false))
            return task
        }

        /**
         * Clamps value into 0..maximum: (7, 5) gives 5 and (-3, 5) gives 0. A negative maximum
         * means an empty range and throws IllegalArgumentException.
         */
        @JvmStatic
        fun coerceInRange(value: Int, maximum: Int): Int {
            if (maximum < 0) {
                throw IllegalArgumentException(
                    ClassRef.concat(
                        maximum,
                        "Cannot coerce value to an empty range: maximum ",
                        " is less than minimum 0."
                    )
                )
            }
            if (value < 0) {
                return 0
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        /**
         * Only type 1 gives CutCornerTreatment. 0 and every other value give RoundedCornerTreatment.
         */
        fun createShape(type: Int): com.google.android.material.shape.CornerTreatment {
            if (type != 0) {
                if (type != 1) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        /**
         * Grows by half plus one: 10 gives 16. When that is below minCapacity, the result is the
         * next power of two at or above minCapacity: with minCapacity 40, highestOneBit(39) is 32,
         * shifted to 64. A negative minCapacity signals an overflowed request, and an overflowed
         * result is capped at Int.MAX_VALUE.
         */
        fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
        }

        /**
         * Builds a task already failed with e, for callers that need a Task without running work.
         */
        fun forException(e: Exception): Task {
            val task = Task()
            task.setException(e)
            return task
        }

        /**
         * Builds a task already completed with result, which may be null; whenAll and
         * whenAllSuccess use it for their empty cases.
         */
        fun forResult(result: Any?): Task {
            val task = Task()
            task.setResult(result)
            return task
        }

        /**
         * A resource id is resolved through AppCompatResources first. A zero id or a null list
         * falls back to the TypedArray's own parsing, which also covers inline colours.
         */
        fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ResourceColors.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return array.getColorStateList(index)
        }

        /**
         * Same lookup as getColorStateList, reading hasValue and the resource id from the wrapped
         * TypedArray and falling back to the TintTypedArray.
         */
        fun getColorStateListFromAttributes(
            context: Context,
            attributes: AttributeHolder,
            index: Int
        ): ColorStateList? {
            val typedArray = attributes.wrappedTypeArray as TypedArray
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ResourceColors.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        /**
         * A ColorDrawable becomes a single-colour list, and a ColorStateListDrawable, which exists
         * only from API 29, yields its own list. Any other drawable, or null, gives null.
         */
        fun getColorStateListFromDrawable(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                // A resource id is resolved through ContextCompat.getDrawable first. A zero id or a null result falls
                // back to the TypedArray.
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = androidx.core.content.ContextCompat.getDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        @JvmStatic

        fun logInfo(message: String) {
            // A fresh SimpleDateFormat is built on each call, so concurrent callers never share
            // formatter state.
            val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())
            val line = "[$timestamp] [LanriLorAds===>>>] [INFO] $message"
            // The line goes to standard output through println, not to the Android log.
            println(line)
        }

        fun isLargeFontScale(context: Context): Boolean {
            // Font scales of 1.3 and above count as large; 1.3 itself is included.
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * Random.nextInt(from, until) excludes until, so the inclusive last is raised by one: 1..6
         * calls nextInt(1, 7). When last is Int.MAX_VALUE, first is lowered instead and 1 is
         * added: 5..MAX_VALUE draws from 4 until MAX_VALUE, then shifts up. The full Int range
         * uses nextInt(). An empty range throws.
         */
        fun nextIntInRange(random: Random, range: IntRange): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            var first = range.first
            var last = range.last
            val value: Int
            if (last < Int.MAX_VALUE) {
                last++
                value = random.nextInt(first, last)
            } else if (first > Int.MIN_VALUE) {
                first--
                value = random.nextInt(first, last) + 1
            } else {
                value = random.nextInt()
            }
            return value
        }
    }
}
