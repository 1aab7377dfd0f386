package app.ads;

import W4.l_2;

import X4.i;

import android.content.Context;

import app.appopen.AppOpenManager;

import app.util3.k_2;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.InterAdsMKt;

/**
 * Show callbacks for one interstitial; tracks the shown state on the app's AppOpenManager.
 */
public final class InterstitialShowCallback extends k_2 {
    public final W4.a_2 closeListener;
    public final Context context;
    public final W4.a_2 failListener;
    public final Boolean showAd;
    public final l_2 successListener;
    public final String adUnitId;

    public InterstitialShowCallback(W4.a_2 closeListener, W4.a_2 failListener, l_2 successListener, Context context, Boolean showAd, String adUnitId) {
        this.context = context;
        this.closeListener = closeListener;
        this.showAd = showAd;
        this.adUnitId = adUnitId;
        this.successListener = successListener;
        this.failListener = failListener;
    }

    @Override
    public final void A() {
        AppOpenManager appOpenManager;
        AppBooster volumeApp;
        Context context = this.context;
        // The flag is only set when context is the AppBooster application; an activity context
        // leaves it unchanged.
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
    public final void y() {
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
            // Cleared before closeListener runs, so the listener sees no ad showing.
            appOpenManager.isShowingAd = false;
        }
        W4.a_2 listener = this.closeListener;
        if (listener != null) {
            listener.c();
        }
        // Load the next interstitial right after this one is dismissed
        if (i.a(this.showAd, Boolean.TRUE)) {
            // Passes the same listeners, context, showAd and ad unit on, so every later
            // interstitial follows the same rules.
            InterAdsMKt.showAdPair(this.closeListener, this.failListener, this.successListener, this.context, this.showAd, this.adUnitId);
        }
    }

    @Override
    public final void z(v2.l_2 error) {
    }
}
