/*
 * Runs a no-argument action chosen by the integer kind against one untyped target, which each
 * branch casts to the type it expects, so a target of the wrong type throws ClassCastException.
 * Some branches build and return an object (a holder, a billing instance, a ViewModelStore or a
 * checked File). The others change flags, hide ad views, log, or chain to another DeferredAction,
 * and return Unit. Any kind not listed falls to the final branch, which treats the target as a
 * SplashActivity.
 */
package app.ui.actions

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStoreOwner
import app.functions.ChoiceAction
import app.billing.SubscriptionBilling
import app.billing.SubscriptionViewModel
import app.fragment.VolumeFragment
import app.util2.AppUtils
import datastore.FileCacheManager
import datastore.StoreOptions
import kotlin.jvm.internal.Lambda
import app.logging.LoggerHolder
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.ChooseLangExt
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.OnboardingActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SettingsActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SplashActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService
import java.io.File

// Shared no-argument action; [kind] selects which body runs on [target].
class DeferredAction(val kind: Int, val target: Any) : Lambda<Any?>(0), ChoiceAction {
    /**
     * Callers must know which kind they built, because the result is either a built value or Unit.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> return StoreOptionsHolder(target as StoreOptions)
            1 -> {
                (target as SubscriptionBilling).subscriptionState.value = true
                return Unit
            }
            2 -> return SubscriptionBilling((target as SubscriptionViewModel).application)
            3 -> {
                val fragment = target as VolumeFragment
                // The fragment's activity must be a MainActivity, or this cast throws.
                if ((fragment.activity as MainActivity).buttonsAdShown) {
                    (fragment.activity as MainActivity).buttonsAdShown = false
                }
                return Unit
            }
            4 -> {
                (target as MusicService).pausePlayback()
                return Unit
            }
            5 -> {
                val fileCacheManager = target as FileCacheManager
                // The provider's result is cast to File, so any other result type throws here.
                val file = fileCacheManager.fileProvider.invoke() as File
                val path = file.absolutePath

                // Holding FileCacheManager.lock across both the check and the add makes them one
                // atomic step, so two threads registering the same path cannot both pass the
                // check.
                synchronized(FileCacheManager.lock) {
                    val active = FileCacheManager.activePaths

                    // The check compares absolute paths, so a relative file and its absolute form
                    // count as the same file.
                    if (active.contains(path)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: $file. You should either " +
                                "maintain your DataStore as a singleton or confirm that there is " +
                                "no two DataStore's active on the same file (by confirming that the scope is " +
                                "cancelled)."
                        )
                    }
                    // Once the path is recorded, a later kind-5 call for the same file throws
                    // instead of returning it.
                    active.add(path)
                }

                return file
            }
            6 -> {
                val listener = target as () -> Any?
                val file = listener.invoke() as File
                // With "" as the default, a name with no dot yields "", so "settings" fails the
                // check while "settings.preferences_pb" passes.
                val extAfter = file.name.substringAfterLast('.', "")

                if (extAfter != "preferences_pb") {
                    throw IllegalStateException("File extension for file: $file does not match required extension for" + " Preferences file: preferences_pb")
                }
                return file
            }
            7 -> return (target as ViewModelStoreOwner).viewModelStore
            8 -> {
                Log.d("VolumeBoosterAds===>>>", "Booster-Buttons-Inter->onClosed")
                (target as DeferredAction).invoke()
                return Unit
            }
            9 -> {
                (target as AppBooster).adsLoaded = false
                Log.d("VolumeBoosterAds===>>>", "Booster-Buttons-Inter->onFailed")
                return Unit
            }
            10 -> {
                Log.d("VolumeBoosterAds===>>>", "Booster-Splash-Inter->onFailed")
                (target as DeferredAction).invoke()
                return Unit
            }
            11 -> {
                Log.d("VolumeBoosterAds===>>>", "Booster-Lang-Native->onError")
                (target as ChooseLangExt).findViewById<View>(R.id.adSizeText).visibility = android.view.View.GONE
                (target as ChooseLangExt).findViewById<FrameLayout>(R.id.adLoadingContainer).visibility = android.view.View.GONE
                LoggerHolder.logger.log()
                return Unit
            }
            12 -> {
                Log.d("VolumeBoosterAds===>>>", "Booster-Onboard-Native->onError")
                (target as OnboardingActivity).binding.adContainer.visibility = android.view.View.GONE
                (target as OnboardingActivity).binding.adView.visibility = android.view.View.GONE
                LoggerHolder.logger.log()
                return Unit
            }
            13 -> {
                val settingsActivity = target as SettingsActivity

                settingsActivity.loadAppIcon()
                // Restarts the app only when the media session reports an ownerPackage other than
                // this app's package name.
                if (AppUtils.createMediaSession(settingsActivity).ownerPackage != settingsActivity.packageName) {
                    app.util.AppUtils.restartApplication(settingsActivity)
                }
                return Unit
            }
            else -> {
                (target as SplashActivity).navigated = true
                (target as SplashActivity).navigateNext()
                return Unit
            }
        }
    }
}
