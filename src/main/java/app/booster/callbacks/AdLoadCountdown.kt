/*
 * Runs the ad timing for two screens. Built for the loading screen, it lasts half a second, and
 * when it finishes it shows and clears the cached splash or buttons interstitial named by the
 * intent's interAdType extra if the screen is live and in the foreground, then closes the screen.
 * Built for the splash screen, it ticks each second for twelve seconds. Any tick that sees the
 * app-open ad loaded moves on, and the first tick under nine seconds left either may request the
 * splash interstitial when the network is validated or moves on. The finish moves on in every
 * case. The action field, set by whichever constructor ran, picks the branch.
 */
package app.booster.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.util.Log
import common.BoosterAction
import androidx.appcompat.app.AppCompatActivity as HostActivity
import app.ui.actions.DeferredAction as DispatchAction
import events.SplashAdAction
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.LoadingActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SplashActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.InterAdsMKt.interAdLoad

class AdLoadCountdown: CountDownTimer {

    /**
     * 0 for the loading screen, 1 for splash; fixed by the constructor and used as the key of
     * every when in this class.
     */
    val action: Int

    /**
     * Stored as the base type and cast back in each branch, so action and the real activity type
     * must stay paired or the cast throws ClassCastException.
     */
    val activity: HostActivity

    /**
     * 500 ms at 100 ms ticks; loading ticks fall to the empty else branch, so only onFinish does
     * work.
     */
    constructor(activity: LoadingActivity): super(5 * 100L, 100L) {
        this.action = 0
        this.activity = activity
    }

    /**
     * Each tick reports the remaining milliseconds, starting near 12000 and falling by about 1000
     * per second.
     */
    constructor(activity: SplashActivity): super(12 * 1000L, 1000L) {
        this.action = 1
        this.activity = activity
    }

    override fun onTick(milliseconds: Long) {
        when (action) {
            1 -> {
                if ((activity as SplashActivity).isAppOpenAdLoaded) {
                    (activity as SplashActivity).navigateNext()
                    return
                }
                // With 1 s ticks the remaining time runs about 12000, 11000, 10000, 9000, so this
                // fires around the fourth second; setting isAppOpenAdCalled first limits it to one
                // attempt.
                if ((milliseconds < 9 * 1000L) && !(activity as SplashActivity).isAppOpenAdCalled) {
                    (activity as SplashActivity).isAppOpenAdCalled = true
                    // the interstitial is only requested on a validated connection
                    val isOnline = try {
                        val manager = (activity as SplashActivity)
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // activeNetwork may be null, which gives null capabilities and so counts
                        // as offline.
                        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        capabilities != null &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any failure counts as offline and sends the splash onward at once.
                        false
                    }
                    if (isOnline) {
                        // If the application is not AppBooster nothing is requested, and the
                        // splash waits for onFinish.
                        val app = (activity as SplashActivity).application as? AppBooster
                        if (app != null) {
                            val onDone = DispatchAction(14, activity as SplashActivity)
                            // A splash interstitial already cached on the app is kept, not
                            // requested again.
                            if (app.splashInterAd == null) {
                                Log.d("VolumeBoosterAds===>>>", "Booster-Splash-Inter->onAdCalled")
                                interAdLoad(
                                    app,
                                    "ca-app-pub-0000000000000000/0000000000",
                                    null,
                                    BoosterAction(app, 4, onDone),
                                    SplashAdAction.instance,
                                    DispatchAction(10, onDone),
                                    "show_splash_inter_ad"
                                )
                            }
                        }
                    } else {
                        (activity as SplashActivity).navigateNext()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onFinish() {
        when (action) {
            // At twelve seconds the splash moves on whether or not any ad arrived.
            1 -> {
                (activity as SplashActivity).navigateNext()
            }
            else -> {
                val b: LoadingActivity = activity as LoadingActivity
                val interAdType = b.intent.getStringExtra("interAdType")
                // Ads are shown only on a loading screen that is not finishing and is in the
                // foreground.
                if ((!b.isFinishing) && b.isInForeground) {
                    if (interAdType == "splashInterAd") {
                        Log.d("VolumeBoosterAds===>>>", "Booster-Splash-Inter->showAd")
                        // The ad is shown and then nulled, so it is not shown twice and the splash
                        // check for a cached ad sees it as missing.
                        if (b.application is AppBooster) {
                            (b.application as AppBooster?)?.splashInterAd?.showAd(b)
                            (b.application as AppBooster?)?.splashInterAd = null
                        }
                    } else if (interAdType == "langInterAd") {
                        Log.d("VolumeBoosterAds===>>>", "Booster-Lang-Inter->showAd")
                        if (b.application is AppBooster) {
                        }
                    } else if (interAdType == "buttonsInterAd") {
                        Log.d("VolumeBoosterAds===>>>", "Booster-Buttons-Inter->showAd")
                        if (b.application is AppBooster) {
                            (b.application as AppBooster?)?.secondInterAd?.showAd(b)
                            (b.application as AppBooster?)?.secondInterAd = null
                        }
                    }
                    b.finish()
                }
                // This finish runs whatever the branch above did, so the loading screen closes
                // even when no ad was shown.
                b.finish()
            }
        }
    }

    private fun unusedStep(w: Long) {
    }

}
