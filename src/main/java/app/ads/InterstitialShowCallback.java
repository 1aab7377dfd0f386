/*
 * Tracks whether an interstitial is on screen and reacts to its dismissal. On show and on
 * dismissal, the isShowingAd flag on the AppBooster's adController is set to true or false. This
 * happens only when the stored context is an AppBooster whose adController is non-null. On
 * dismissal the close listener runs first; then, when showAd is TRUE, a new interstitial is
 * requested with the same listeners, context and ad unit id, so the chain repeats after each
 * dismissal.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.appopen.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.InterAdsMKt;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final Function0 closeListener;
    public final Context context;
    public final Function0 failListener;
    public final Boolean showAd;
    public final Function1 successListener;
    public final String adUnitId;

    public InterstitialShowCallback(Function0 closeListener, Function0 failListener, Function1 successListener, Context context, Boolean showAd, String adUnitId) {
        this.context = context;
        this.closeListener = closeListener;
        this.showAd = showAd;
        this.adUnitId = adUnitId;
        this.successListener = successListener;
        this.failListener = failListener;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager appOpenManager;
        AppBooster volumeApp;
        Context context = this.context;
        // An Activity, or any context that is not the AppBooster object, skips the flag update
        // entirely.
        if (context instanceof AppBooster) {
            volumeApp = (AppBooster) context;
        } else {
            volumeApp = null;
        }
        if (volumeApp != null) {
            appOpenManager = volumeApp.adController;
        } else {
            appOpenManager = null;
        }
        if (appOpenManager != null) {
            appOpenManager.isShowingAd = true;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager;
        AppBooster volumeApp;
        Context context = this.context;
        if (context instanceof AppBooster) {
            volumeApp = (AppBooster) context;
        } else {
            volumeApp = null;
        }
        if (volumeApp != null) {
            appOpenManager = volumeApp.adController;
        } else {
            appOpenManager = null;
        }
        if (appOpenManager != null) {
            appOpenManager.isShowingAd = false;
        }
        Function0 listener = this.closeListener;
        if (listener != null) {
            listener.invoke();
        }
        // Load the next interstitial right after this one is dismissed
        if (Intrinsics.areEqual(this.showAd, Boolean.TRUE)) {
            // Intrinsics.areEqual compares without error when showAd is null, so a null flag, like
            // FALSE, ends the chain after this ad.
            InterAdsMKt.loadInterstitial(this.closeListener, this.failListener, this.successListener, this.context, this.showAd, this.adUnitId);
        }
    }

    /**
     * A failed show changes neither the flag nor any listener, and no new ad is requested.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
